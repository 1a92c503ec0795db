/*
 * Stand-in for Couchbase Lite replication (not served by the registry; it needs a sync server that is not here):
 * a replicator that reaches no server. start() reports CONNECTING, then OFFLINE with an error; stop() reports STOPPED.
 */
package com.couchbase.lite;

public final class ReplicatorChange {
    private final Replicator replicator;
    private final AbstractReplicator.Status status;

    ReplicatorChange(Replicator replicator, AbstractReplicator.Status status) {
        this.replicator = replicator;
        this.status = status;
    }

    public Replicator getReplicator() { return replicator; }

    public AbstractReplicator.Status getStatus() { return status; }
}
