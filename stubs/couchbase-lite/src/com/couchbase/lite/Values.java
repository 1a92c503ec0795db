/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stored form of values (as the real store keeps them: integers as Long, floats as Double, copies of collections). */
final class Values {
    static final Object MISSING = new Object();

    private Values() { }

    static Object store(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Dictionary) return copyMap(((Dictionary) value).data);
        if (value instanceof Array) return copyList(((Array) value).data);
        if (value instanceof Map) return copyMap((Map<?, ?>) value);
        if (value instanceof Collection) return copyList((Collection<?>) value);
        if (value instanceof Object[]) return copyList(java.util.Arrays.asList((Object[]) value));
        // An enum is stored here as its constant name; Couchbase Lite does not accept enums as
        // document values and rejects them with an IllegalArgumentException.
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof java.util.Date) return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format((java.util.Date) value);
        return value;
    }

    static Map<String, Object> copyMap(Map<?, ?> map) {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put(String.valueOf(e.getKey()), store(e.getValue()));
        return out;
    }

    static List<Object> copyList(Collection<?> list) {
        List<Object> out = new ArrayList<>();
        for (Object o : list) out.add(store(o));
        return out;
    }

    /** Plain Java copy handed out by toMap()/toList(). */
    @SuppressWarnings("unchecked")
    static Object plain(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) out.put(e.getKey(), plain(e.getValue()));
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(plain(o));
            return out;
        }
        return value;
    }

    /** Value as getValue() hands it out: nested collections wrapped. */
    @SuppressWarnings("unchecked")
    static Object wrap(Object value) {
        if (value instanceof Map) return new Dictionary((Map<String, Object>) value);
        if (value instanceof List) return new Array((List<Object>) value);
        return value;
    }

    static String asString(Object v) { return v instanceof String ? (String) v : null; }

    static Number asNumber(Object v) {
        if (v instanceof Number) return (Number) v;
        if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
        return null;
    }

    static boolean asBoolean(Object v) {
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).doubleValue() != 0;
        return v != null && v != MISSING;
    }

    @SuppressWarnings("unchecked")
    static Dictionary asDictionary(Object v) { return v instanceof Map ? new Dictionary((Map<String, Object>) v) : null; }

    @SuppressWarnings("unchecked")
    static Array asArray(Object v) { return v instanceof List ? new Array((List<Object>) v) : null; }

    /** Ordering of N1QL: missing, null, false/true, numbers, strings, arrays, objects. */
    static int rank(Object v) {
        if (v == MISSING) return 0;
        if (v == null) return 1;
        if (v instanceof Boolean) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 2: return Boolean.compare((Boolean) a, (Boolean) b);
            case 3: return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 4: return ((String) a).compareTo((String) b);
            case 5: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default: return 0;
        }
    }

    static boolean equal(Object a, Object b) {
        if (a == MISSING || b == MISSING || a == null || b == null) return false;
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return a.equals(b);
    }
}
