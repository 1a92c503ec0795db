/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Read-only view of an array value. */
public class Array implements Iterable<Object> {
    final List<Object> data;

    Array(List<Object> data) { this.data = data == null ? new ArrayList<>() : data; }

    public int count() { return data.size(); }

    public Object getValue(int index) { return Values.wrap(data.get(index)); }

    public String getString(int index) { return Values.asString(data.get(index)); }

    public Number getNumber(int index) { return Values.asNumber(data.get(index)); }

    public int getInt(int index) { Number n = getNumber(index); return n == null ? 0 : n.intValue(); }

    public long getLong(int index) { Number n = getNumber(index); return n == null ? 0L : n.longValue(); }

    public double getDouble(int index) { Number n = getNumber(index); return n == null ? 0.0 : n.doubleValue(); }

    public boolean getBoolean(int index) { return Values.asBoolean(data.get(index)); }

    public Dictionary getDictionary(int index) { return Values.asDictionary(data.get(index)); }

    public Array getArray(int index) { return Values.asArray(data.get(index)); }

    @SuppressWarnings("unchecked")
    public List<Object> toList() { return (List<Object>) Values.plain(data); }

    @Override
    public Iterator<Object> iterator() {
        List<Object> wrapped = new ArrayList<>();
        for (Object o : data) wrapped.add(Values.wrap(o));
        return wrapped.iterator();
    }
}
