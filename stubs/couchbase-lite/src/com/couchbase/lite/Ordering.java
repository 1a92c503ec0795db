/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

public class Ordering {
    final Expression expression;
    boolean ascending = true;

    Ordering(Expression expression) { this.expression = expression; }

    public static SortOrder property(String property) { return new SortOrder(Expression.property(property)); }

    public static SortOrder expression(Expression expression) { return new SortOrder(expression); }

    public static final class SortOrder extends Ordering {
        SortOrder(Expression expression) { super(expression); }

        public Ordering ascending() { ascending = true; return this; }

        public Ordering descending() { ascending = false; return this; }
    }
}
