/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.Arrays;

public final class GroupBy extends AbstractQuery {
    GroupBy(AbstractQuery query) { super(query); }

    public OrderBy orderBy(Ordering... orderings) { OrderBy o = new OrderBy(this); o.orderings = Arrays.asList(orderings); return o; }

    public Limit limit(Expression limit) { Limit l = new Limit(this); l.limit = limit; return l; }
}
