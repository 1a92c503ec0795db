/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The rows of one run of a query, read once in order. */
public final class ResultSet implements Iterable<Result> {
    private final Query query;
    private final List<Result> results;
    private int position;

    ResultSet(Query query, List<Result> results) {
        this.query = query;
        this.results = results;
    }

    public Result next() { return position < results.size() ? results.get(position++) : null; }

    public List<Result> allResults() {
        List<Result> rest = new ArrayList<>(results.subList(position, results.size()));
        position = results.size();
        return rest;
    }

    @Override
    public Iterator<Result> iterator() { return allResults().iterator(); }
}
