/*
 * Stand-in for Couchbase Lite replication (not served by the registry; it needs a sync server that is not here):
 * a replicator that reaches no server. start() reports CONNECTING, then OFFLINE with an error; stop() reports STOPPED.
 */
package com.couchbase.lite;

import java.util.EnumSet;

public final class ReplicatedDocument {
    private final String id;
    private final EnumSet<DocumentFlag> flags;
    private final CouchbaseLiteException error;

    ReplicatedDocument(String id, EnumSet<DocumentFlag> flags, CouchbaseLiteException error) {
        this.id = id;
        this.flags = flags;
        this.error = error;
    }

    public String getID() { return id; }

    public EnumSet<DocumentFlag> flags() { return flags; }

    public CouchbaseLiteException getError() { return error; }
}
