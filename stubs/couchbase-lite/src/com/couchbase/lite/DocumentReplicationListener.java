/*
 * Stand-in for Couchbase Lite replication (not served by the registry; it needs a sync server that is not here):
 * a replicator that reaches no server. start() reports CONNECTING, then OFFLINE with an error; stop() reports STOPPED.
 */
package com.couchbase.lite;

public interface DocumentReplicationListener {
    void replication(DocumentReplication replication);
}
