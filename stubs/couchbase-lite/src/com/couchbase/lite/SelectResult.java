/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

public class SelectResult {
    final Expression expression;   // null for all()
    String alias;

    SelectResult(Expression expression) { this.expression = expression; }

    public static As expression(Expression expression) { return new As(expression); }

    public static As property(String property) { return new As(Expression.property(property)); }

    public static From all() { return new From(); }

    /** A result column that can be named. */
    public static final class As extends SelectResult {
        As(Expression expression) { super(expression); }

        public SelectResult as(String alias) { this.alias = alias; return this; }
    }

    /** All properties of the document; named after the data source. */
    public static final class From extends SelectResult {
        From() { super(null); }

        public SelectResult from(String alias) { this.alias = alias; return this; }
    }
}
