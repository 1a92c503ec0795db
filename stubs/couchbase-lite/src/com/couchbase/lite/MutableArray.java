/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.List;

public final class MutableArray extends Array {
    public MutableArray() { super(new ArrayList<>()); }

    public MutableArray(List<Object> data) { super(Values.copyList(data)); }

    public MutableArray addValue(Object value) { data.add(Values.store(value)); return this; }

    public MutableArray addString(String value) { data.add(value); return this; }

    public MutableArray addInt(int value) { data.add((long) value); return this; }

    public MutableArray addLong(long value) { data.add(value); return this; }

    public MutableArray addDouble(double value) { data.add(value); return this; }

    public MutableArray addBoolean(boolean value) { data.add(value); return this; }
}
