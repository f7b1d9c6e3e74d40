/*
 * Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served here):
 * an unchanging copy of the data at a location (or of the children a query kept, in query order).
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    /** String, Long, Double, Boolean, a Map of those, or null. */
    public Object getValue() {
        return ValueMapper.copy(value);
    }

    /** The data mapped to the class (a model class is filled field by field with Gson). */
    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.toObject(value, valueType);
    }

    public DataSnapshot child(String path) {
        String relative = FirebaseDatabase.join("", path);
        return new DataSnapshot(ref.child(relative), FirebaseDatabase.get(value, relative));
    }

    /** The children in query order for a query's snapshot, otherwise in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>();
            for (Object key : ((Map<?, ?>) value).keySet()) {
                keys.add((String) key);
            }
            if (!(value instanceof LinkedHashMap)) {
                keys.sort(Query::compareKeys);
            }
            for (String key : keys) {
                children.add(new DataSnapshot(ref.child(key), ((Map<?, ?>) value).get(key)));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
