/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.List;

public final class Function {
    private Function() { }

    /** Number of rows of the group in which the expression has a value (a constant counts every row). */
    public static Expression count(Expression expression) {
        return new Expression() {
            @Override Object eval(Store.Row row) { Object v = expression.eval(row); return v == Values.MISSING || v == null ? 0L : 1L; }

            @Override boolean isAggregate() { return true; }

            @Override Object evalGroup(List<Store.Row> group) {
                long n = 0;
                for (Store.Row r : group) {
                    Object v = expression.eval(r);
                    if (v != Values.MISSING && v != null) n++;
                }
                return n;
            }
        };
    }
}
