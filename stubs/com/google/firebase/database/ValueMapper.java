/*
 * Part of the stand-in for firebase-database (not served here): converts what the app writes
 * (strings, numbers, booleans, maps, lists, ServerValue.TIMESTAMP and plain model objects) into the
 * stored tree of maps and leaves, and maps stored data back to model classes with Gson. Fields (or
 * their getters) marked @Exclude are left out both ways. As in firebase-database, an @Exclude on a
 * setter alone does not: a property known by its getter is then set through its field.
 */
package com.google.firebase.database;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

final class ValueMapper {

    private static final Gson WRITER = new GsonBuilder().setExclusionStrategies(new Skip(true)).create();
    private static final Gson READER = new GsonBuilder().setExclusionStrategies(new Skip(false)).create();

    private ValueMapper() {
    }

    /** Turns a written value into stored form: null, String, Long, Double, Boolean or a non-empty map. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(out, String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return out.isEmpty() ? null : out;
        }
        // Lists, arrays, enums and model objects go through Gson; a list becomes a map keyed "0", "1", ...
        return fromJson(WRITER.toJsonTree(value));
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /** Whole numbers are kept as Long, others as Double, as the database reads them back. */
    private static Object number(Number n) {
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return n.longValue();
        }
        double d = n.doubleValue();
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isNumber()) {
                return number(p.getAsNumber());
            }
            return p.getAsString();
        }
        Map<String, Object> out = new HashMap<>();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                put(out, String.valueOf(i), fromJson(array.get(i)));
            }
        } else {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                put(out, e.getKey(), fromJson(e.getValue()));
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static JsonElement toJson(Object stored) {
        if (stored instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
                object.add((String) e.getKey(), toJson(e.getValue()));
            }
            return object;
        }
        if (stored instanceof Boolean) {
            return new JsonPrimitive((Boolean) stored);
        }
        if (stored instanceof Number) {
            return new JsonPrimitive((Number) stored);
        }
        return new JsonPrimitive((String) stored);
    }

    /** Maps stored data to the given class; Object gives a copy of the plain value. */
    @SuppressWarnings("unchecked")
    static <T> T toObject(Object stored, Class<T> type) {
        if (stored == null) {
            return null;
        }
        if (type == Object.class) {
            return (T) copy(stored);
        }
        return READER.fromJson(toJson(stored), type);
    }

    /** A fresh HashMap tree, so callers can't change the stored data. */
    static Object copy(Object stored) {
        if (!(stored instanceof Map)) {
            return stored;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
            out.put((String) e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    private static final class Skip implements ExclusionStrategy {
        private final boolean writing;

        Skip(boolean writing) {
            this.writing = writing;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            if (f.getAnnotation(Exclude.class) != null) {
                return true;
            }
            String name = Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
            for (Method m : f.getDeclaringClass().getDeclaredMethods()) {
                boolean accessor = m.getParameterTypes().length == 0 && (m.getName().equals("get" + name) || m.getName().equals("is" + name));
                if (accessor && m.isAnnotationPresent(Exclude.class)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }
}
