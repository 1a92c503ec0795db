/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.Arrays;

public final class Where extends AbstractQuery {
    Where(AbstractQuery query) { super(query); }

    public GroupBy groupBy(Expression... expressions) { GroupBy g = new GroupBy(this); g.groupBy = list(expressions); return g; }

    public OrderBy orderBy(Ordering... orderings) { OrderBy o = new OrderBy(this); o.orderings = Arrays.asList(orderings); return o; }
}
