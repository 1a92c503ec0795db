/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.concurrent.Executor;

public interface Query {
    ResultSet execute() throws CouchbaseLiteException;

    ListenerToken addChangeListener(QueryChangeListener listener);

    ListenerToken addChangeListener(Executor executor, QueryChangeListener listener);

    void removeChangeListener(ListenerToken token);
}
