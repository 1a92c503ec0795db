/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.List;

public final class Select {
    private final List<SelectResult> results;

    Select(List<SelectResult> results) { this.results = results; }

    public From from(DataSource dataSource) { return new From(results, dataSource); }
}
