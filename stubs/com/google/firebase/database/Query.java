/*
 * Stand-in for com.google.firebase.database.Query (firebase-database is not served here): a location
 * of the in-process database plus an order (by key, or by the value of a child), a range
 * (startAt/endAt on that order) and a limit (limitToFirst/limitToLast), applied to the children.
 * Values order as null < false < true < numbers < strings < objects; equal values order by key,
 * and keys order as 32-bit integers first (numerically), then as strings.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase db;
    final String path;
    private final String orderChild;
    private final boolean ordered;
    private final Object start;
    private final Object end;
    private final int limitFirst;
    private final int limitLast;

    Query(FirebaseDatabase db, String path) {
        this(db, path, null, false, null, null, 0, 0);
    }

    private Query(FirebaseDatabase db, String path, String orderChild, boolean ordered, Object start, Object end,
                  int limitFirst, int limitLast) {
        this.db = db;
        this.path = path;
        this.orderChild = orderChild;
        this.ordered = ordered;
        this.start = start;
        this.end = end;
        this.limitFirst = limitFirst;
        this.limitLast = limitLast;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    /**
     * A second order call just replaces the first here. The library throws
     * IllegalArgumentException when a query that already has an order is ordered again.
     */
    public Query orderByChild(String childPath) {
        return new Query(db, path, FirebaseDatabase.join("", childPath), true, start, end, limitFirst, limitLast);
    }

    public Query orderByKey() {
        return new Query(db, path, null, true, start, end, limitFirst, limitLast);
    }

    public Query startAt(double value) {
        return new Query(db, path, orderChild, ordered, value, end, limitFirst, limitLast);
    }

    public Query startAt(String value) {
        return new Query(db, path, orderChild, ordered, value, end, limitFirst, limitLast);
    }

    public Query endAt(double value) {
        return new Query(db, path, orderChild, ordered, start, value, limitFirst, limitLast);
    }

    public Query endAt(String value) {
        return new Query(db, path, orderChild, ordered, start, value, limitFirst, limitLast);
    }

    public Query limitToFirst(int limit) {
        return new Query(db, path, orderChild, ordered, start, end, limit, 0);
    }

    /**
     * Any earlier limit, limitToFirst included, is replaced here, and a limit of zero or less
     * means no limit. The library throws IllegalArgumentException for a query that already has a
     * limit and for a limit that is not positive.
     */
    public Query limitToLast(int limit) {
        return new Query(db, path, orderChild, ordered, start, end, 0, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener, null, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addListener(this, listener, null, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addListener(this, null, listener, false);
        return listener;
    }

    /** Detaches the listener from every registration at this location, whatever its query. */
    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.removeListener(path, listener);
    }

    // ---- evaluation (called by the database with its lock held) -----------------------------

    /** The children of node that the query keeps, in query order. */
    LinkedHashMap<String, Object> children(Object node) {
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        if (!(node instanceof Map)) {
            return result;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        List<String> keys = new ArrayList<>();
        for (Object key : map.keySet()) {
            String k = (String) key;
            if ((start == null || compareToBound(k, map.get(k), start) >= 0)
                    && (end == null || compareToBound(k, map.get(k), end) <= 0)) {
                keys.add(k);
            }
        }
        keys.sort((a, b) -> {
            int c = orderChild == null ? 0 : compareValues(orderValue(map.get(a)), orderValue(map.get(b)));
            return c != 0 ? c : compareKeys(a, b);
        });
        if (limitFirst > 0 && keys.size() > limitFirst) {
            keys = keys.subList(0, limitFirst);
        }
        if (limitLast > 0 && keys.size() > limitLast) {
            keys = keys.subList(keys.size() - limitLast, keys.size());
        }
        for (String k : keys) {
            result.put(k, map.get(k));
        }
        return result;
    }

    /** What a value listener on this query sees: the node itself, or its kept children in order. */
    Object view(Object node) {
        if (!ordered && start == null && end == null && limitFirst == 0 && limitLast == 0) {
            return node;
        }
        LinkedHashMap<String, Object> children = children(node);
        return children.isEmpty() ? null : children;
    }

    private Object orderValue(Object child) {
        return FirebaseDatabase.get(child, orderChild);
    }

    private int compareToBound(String key, Object child, Object bound) {
        // With no orderByChild, a bound is compared with the key, as under orderByKey. In the
        // library a query with no order compares bounds with each child's priority, and orderByKey
        // rejects a number bound. Here a number bound is turned into text, so 1 becomes "1.0".
        return orderChild == null ? compareKeys(key, String.valueOf(bound)) : compareValues(orderValue(child), bound);
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        return v instanceof String ? 4 : 5;
    }

    static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) {
            return c;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    static int compareKeys(String a, String b) {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?\\d{1,10}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }
}
