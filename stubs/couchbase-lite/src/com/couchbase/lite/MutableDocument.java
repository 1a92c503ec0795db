/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.Map;
import java.util.UUID;

public final class MutableDocument extends Document {
    public MutableDocument() { this((String) null); }

    public MutableDocument(String id) { super(id == null ? UUID.randomUUID().toString() : id, new java.util.HashMap<>()); }

    public MutableDocument(String id, Map<String, Object> data) {
        super(id == null ? UUID.randomUUID().toString() : id, data == null ? new java.util.HashMap<>() : Values.copyMap(data));
    }

    public MutableDocument(Map<String, Object> data) { this(null, data); }

    public MutableDocument setData(Map<String, Object> data) {
        this.data.clear();
        if (data != null) this.data.putAll(Values.copyMap(data));
        return this;
    }

    /**
     * setValue keeps any type that Values.store does not convert, unlike Couchbase Lite, which
     * throws IllegalArgumentException for a value of an unsupported type.
     */
    public MutableDocument setValue(String key, Object value) { data.put(key, Values.store(value)); return this; }

    public MutableDocument setString(String key, String value) { data.put(key, value); return this; }

    public MutableDocument setNumber(String key, Number value) { data.put(key, Values.store(value)); return this; }

    public MutableDocument setInt(String key, int value) { data.put(key, (long) value); return this; }

    public MutableDocument setLong(String key, long value) { data.put(key, value); return this; }

    public MutableDocument setFloat(String key, float value) { data.put(key, (double) value); return this; }

    public MutableDocument setDouble(String key, double value) { data.put(key, value); return this; }

    public MutableDocument setBoolean(String key, boolean value) { data.put(key, value); return this; }

    public MutableDocument setArray(String key, Array value) { data.put(key, Values.store(value)); return this; }

    public MutableDocument setDictionary(String key, Dictionary value) { data.put(key, Values.store(value)); return this; }

    public MutableDocument remove(String key) { data.remove(key); return this; }
}
