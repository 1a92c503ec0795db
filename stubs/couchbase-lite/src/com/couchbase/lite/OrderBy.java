/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

public final class OrderBy extends AbstractQuery {
    OrderBy(AbstractQuery query) { super(query); }
}
