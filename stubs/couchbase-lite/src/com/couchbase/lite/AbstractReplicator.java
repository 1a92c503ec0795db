/*
 * Stand-in for Couchbase Lite replication (not served by the registry; it needs a sync server that is not here):
 * a replicator that reaches no server. start() reports CONNECTING, then OFFLINE with an error; stop() reports STOPPED.
 */
package com.couchbase.lite;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractReplicator extends com.couchbase.lite.internal.core.InternalReplicator {
    public enum ActivityLevel { STOPPED, OFFLINE, CONNECTING, IDLE, BUSY }

    /** Where the replicator stands, and the error that put it there. */
    public static final class Status {
        private final ActivityLevel activityLevel;
        private final CouchbaseLiteException error;

        Status(ActivityLevel activityLevel, CouchbaseLiteException error) {
            this.activityLevel = activityLevel;
            this.error = error;
        }

        public ActivityLevel getActivityLevel() { return activityLevel; }

        public CouchbaseLiteException getError() { return error; }
    }

    private final ReplicatorConfiguration config;
    private final CopyOnWriteArrayList<ReplicatorChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<DocumentReplicationListener> documentListeners = new CopyOnWriteArrayList<>();
    private volatile Status status = new Status(ActivityLevel.STOPPED, null);

    AbstractReplicator(ReplicatorConfiguration config) { this.config = config; }

    public ReplicatorConfiguration getConfig() { return config; }

    public Status getStatus() { return status; }

    public void start() { start(false); }

    /**
     * The stub ignores resetCheckpoint and reaches no server: listeners hear CONNECTING, then
     * OFFLINE, on the calling thread before start returns, unlike the library, which connects in
     * the background and reports status asynchronously.
     */
    public void start(boolean resetCheckpoint) {
        config.getDatabase().getPath();
        setStatus(new Status(ActivityLevel.CONNECTING, null));
        setStatus(new Status(ActivityLevel.OFFLINE,
            new CouchbaseLiteException("no sync server reachable at " + config.getTarget().getURL())));
    }

    public void stop() { setStatus(new Status(ActivityLevel.STOPPED, null)); }

    public ListenerToken addChangeListener(ReplicatorChangeListener listener) {
        listeners.add(listener);
        return new ListenerToken(() -> listeners.remove(listener));
    }

    /**
     * This stub never calls these listeners, while the library calls them as documents replicate.
     */
    public ListenerToken addDocumentReplicationListener(DocumentReplicationListener listener) {
        documentListeners.add(listener);
        return new ListenerToken(() -> documentListeners.remove(listener));
    }

    public void removeChangeListener(ListenerToken token) { token.remove(); }

    private void setStatus(Status status) {
        this.status = status;
        for (ReplicatorChangeListener l : listeners) l.changed(new ReplicatorChange((Replicator) this, status));
    }
}
