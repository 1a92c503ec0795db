/*
 * Stand-in for Couchbase Lite replication (not served by the registry; it needs a sync server that is not here):
 * a replicator that reaches no server. start() reports CONNECTING, then OFFLINE with an error; stop() reports STOPPED.
 */
package com.couchbase.lite;

import java.util.List;

public final class DocumentReplication {
    private final boolean push;
    private final List<ReplicatedDocument> documents;

    DocumentReplication(boolean push, List<ReplicatedDocument> documents) {
        this.push = push;
        this.documents = documents;
    }

    public boolean isPush() { return push; }

    public List<ReplicatedDocument> getDocuments() { return documents; }
}
