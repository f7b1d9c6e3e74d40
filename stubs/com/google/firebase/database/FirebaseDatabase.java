/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served here):
 * one in-process tree database for the whole app. Writes are kept in memory for the life of the
 * process; every listener whose location or query sees a change is called on the main looper, as
 * the real client does, so two parts of the app sharing a path see each other's writes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class FirebaseDatabase {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastPushRandom = new int[12];
    private long lastPushTime;
    // The stored tree. Maps in it are never changed once stored (writes copy the maps on the path),
    // so snapshots can keep references to them.
    private Object data;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * Any path is accepted here: join only trims and collapses slashes. The library throws
     * DatabaseException for a path holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- storage ---------------------------------------------------------------------------

    static String join(String path, String child) {
        String c = child.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return path.isEmpty() ? c : c.isEmpty() ? path : path + "/" + c;
    }

    static Object get(Object node, String path) {
        if (path.isEmpty()) {
            return node;
        }
        for (String key : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        Map<String, Object> copy = new HashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) e.getKey(), e.getValue());
            }
        }
        Object child = put(copy.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            copy.remove(keys[i]);
        } else {
            copy.put(keys[i], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Writes each value at basePath/key (key "" is basePath itself) in one step, then tells the listeners. */
    void update(String basePath, Map<String, Object> values) {
        synchronized (this) {
            List<String> written = new ArrayList<>();
            // Entries are written one after another in the map's iteration order, so overlapping
            // keys such as "a" and "a/b" are both applied and whichever comes last wins. The
            // library rejects such an update with DatabaseException.
            for (Map.Entry<String, Object> e : values.entrySet()) {
                String path = join(basePath, e.getKey());
                data = put(data, path.isEmpty() ? new String[0] : path.split("/"), 0, ValueMapper.normalize(e.getValue()));
                written.add(path);
            }
            for (Registration r : new ArrayList<>(registrations)) {
                for (String path : written) {
                    if (related(r.query.path, path)) {
                        r.refresh();
                        break;
                    }
                }
            }
        }
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    /** A 20 character key that sorts after every key pushed before it: 8 for the time, 12 random. */
    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = 11;
            while (i >= 0 && lastPushRandom[i] == 63) {
                lastPushRandom[i--] = 0;
            }
            if (i >= 0) {
                lastPushRandom[i]++;
            }
        } else {
            for (int i = 0; i < 12; i++) {
                lastPushRandom[i] = random.nextInt(64);
            }
        }
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        }
        return new String(id);
    }

    // ---- listeners -------------------------------------------------------------------------

    synchronized void addListener(Query query, ValueEventListener valueListener, ChildEventListener childListener,
                                  boolean once) {
        Registration r = new Registration(query, valueListener, childListener, once);
        registrations.add(r);
        r.refresh();
    }

    synchronized void removeListener(String path, Object listener) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration r = it.next();
            if (r.query.path.equals(path) && (r.valueListener == listener || r.childListener == listener)) {
                r.removed = true;
                it.remove();
            }
        }
    }

    private void post(Registration r, Runnable call) {
        mainHandler.post(() -> {
            if (!r.removed) {
                call.run();
            }
        });
    }

    private final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        volatile boolean removed;
        boolean delivered;
        Object lastValue;
        LinkedHashMap<String, Object> lastChildren = new LinkedHashMap<>();

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }

        /** Compares what the query sees now with what was last reported, and queues the calls. */
        void refresh() {
            Object node = get(data, query.path);
            DatabaseReference ref = query.getRef();
            if (valueListener != null) {
                Object value = query.view(node);
                if (!delivered || !Objects.equals(value, lastValue)) {
                    delivered = true;
                    lastValue = value;
                    DataSnapshot snapshot = new DataSnapshot(ref, value);
                    post(this, () -> valueListener.onDataChange(snapshot));
                    if (once) {
                        registrations.remove(this);
                    }
                }
                return;
            }
            LinkedHashMap<String, Object> children = query.children(node);
            for (Map.Entry<String, Object> old : lastChildren.entrySet()) {
                if (!children.containsKey(old.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(ref.child(old.getKey()), old.getValue());
                    post(this, () -> childListener.onChildRemoved(snapshot));
                }
            }
            String previous = null;
            // onChildMoved is never posted in this stub. A child whose place in the query order
            // changes gets only onChildChanged, and only if its value changed; the library also
            // calls onChildMoved for it.
            for (Map.Entry<String, Object> now : children.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(now.getKey()), now.getValue());
                String before = previous;
                if (!lastChildren.containsKey(now.getKey())) {
                    post(this, () -> childListener.onChildAdded(snapshot, before));
                } else if (!Objects.equals(lastChildren.get(now.getKey()), now.getValue())) {
                    post(this, () -> childListener.onChildChanged(snapshot, before));
                }
                previous = now.getKey();
            }
            lastChildren = children;
        }
    }
}
