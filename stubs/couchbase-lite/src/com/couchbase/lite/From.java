/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.Arrays;
import java.util.List;

public final class From extends AbstractQuery {
    From(List<SelectResult> select, DataSource from) { super(select, from); }

    public Where where(Expression expression) { Where w = new Where(this); w.where = expression; return w; }

    public OrderBy orderBy(Ordering... orderings) { OrderBy o = new OrderBy(this); o.orderings = Arrays.asList(orderings); return o; }
}
