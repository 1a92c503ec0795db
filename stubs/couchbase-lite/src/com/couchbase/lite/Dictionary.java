/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Read-only view of a dictionary value; Document extends it. */
public class Dictionary implements Iterable<String> {
    final Map<String, Object> data;

    Dictionary(Map<String, Object> data) { this.data = data == null ? new HashMap<>() : data; }

    public int count() { return data.size(); }

    public List<String> getKeys() { return new ArrayList<>(data.keySet()); }

    public boolean contains(String key) { return data.containsKey(key); }

    public Object getValue(String key) { return Values.wrap(data.get(key)); }

    public String getString(String key) { return Values.asString(data.get(key)); }

    public Number getNumber(String key) { return Values.asNumber(data.get(key)); }

    public int getInt(String key) { Number n = getNumber(key); return n == null ? 0 : n.intValue(); }

    public long getLong(String key) { Number n = getNumber(key); return n == null ? 0L : n.longValue(); }

    public float getFloat(String key) { Number n = getNumber(key); return n == null ? 0f : n.floatValue(); }

    public double getDouble(String key) { Number n = getNumber(key); return n == null ? 0.0 : n.doubleValue(); }

    public boolean getBoolean(String key) { return Values.asBoolean(data.get(key)); }

    public Array getArray(String key) { return Values.asArray(data.get(key)); }

    public Dictionary getDictionary(String key) { return Values.asDictionary(data.get(key)); }

    @SuppressWarnings("unchecked")
    public Map<String, Object> toMap() { return (Map<String, Object>) Values.plain(data); }

    @Override
    public Iterator<String> iterator() { return getKeys().iterator(); }
}
