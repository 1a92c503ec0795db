/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

public final class Meta {
    private Meta() { }

    public static final Expression id = new Expression() {
        @Override Object eval(Store.Row row) { return row.id; }

        @Override String columnName() { return "id"; }
    };

    public static final Expression sequence = new Expression() {
        @Override Object eval(Store.Row row) { return row.sequence; }

        @Override String columnName() { return "sequence"; }
    };
}
