/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

public final class QueryChange {
    private final Query query;
    private final ResultSet results;
    private final Throwable error;

    QueryChange(Query query, ResultSet results, Throwable error) {
        this.query = query;
        this.results = results;
        this.error = error;
    }

    public Query getQuery() { return query; }

    public ResultSet getResults() { return results; }

    public Throwable getError() { return error; }
}
