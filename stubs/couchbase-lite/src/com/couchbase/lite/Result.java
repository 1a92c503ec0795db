/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One result row: values by column index or column name. */
public final class Result {
    private final List<String> columns;
    private final List<Object> values;

    Result(List<String> columns, List<Object> values) {
        this.columns = columns;
        this.values = values;
    }

    private Object at(int index) {
        if (index < 0 || index >= values.size()) return null;
        Object v = values.get(index);
        return v == Values.MISSING ? null : v;
    }

    private Object named(String key) { return at(columns.indexOf(key)); }

    public int count() { return values.size(); }

    public List<String> getKeys() { return new ArrayList<>(columns); }

    public boolean contains(String key) { int i = columns.indexOf(key); return i >= 0 && values.get(i) != Values.MISSING; }

    public Object getValue(int index) { return Values.wrap(at(index)); }

    public Object getValue(String key) { return Values.wrap(named(key)); }

    public String getString(int index) { return Values.asString(at(index)); }

    public String getString(String key) { return Values.asString(named(key)); }

    public Number getNumber(int index) { return Values.asNumber(at(index)); }

    public Number getNumber(String key) { return Values.asNumber(named(key)); }

    public int getInt(int index) { Number n = getNumber(index); return n == null ? 0 : n.intValue(); }

    public int getInt(String key) { Number n = getNumber(key); return n == null ? 0 : n.intValue(); }

    public long getLong(int index) { Number n = getNumber(index); return n == null ? 0L : n.longValue(); }

    public long getLong(String key) { Number n = getNumber(key); return n == null ? 0L : n.longValue(); }

    public double getDouble(int index) { Number n = getNumber(index); return n == null ? 0.0 : n.doubleValue(); }

    public double getDouble(String key) { Number n = getNumber(key); return n == null ? 0.0 : n.doubleValue(); }

    public boolean getBoolean(int index) { return Values.asBoolean(at(index)); }

    public boolean getBoolean(String key) { return Values.asBoolean(named(key)); }

    public Dictionary getDictionary(int index) { return Values.asDictionary(at(index)); }

    public Dictionary getDictionary(String key) { return Values.asDictionary(named(key)); }

    public Array getArray(int index) { return Values.asArray(at(index)); }

    public Array getArray(String key) { return Values.asArray(named(key)); }

    public List<Object> toList() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) out.add(Values.plain(at(i)));
        return out;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> out = new HashMap<>();
        for (int i = 0; i < values.size(); i++) if (values.get(i) != Values.MISSING) out.put(columns.get(i), Values.plain(at(i)));
        return out;
    }
}
