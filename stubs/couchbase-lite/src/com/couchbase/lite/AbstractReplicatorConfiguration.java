/*
 * Stand-in for Couchbase Lite replication (not served by the registry; it needs a sync server that is not here):
 * a replicator that reaches no server. start() reports CONNECTING, then OFFLINE with an error; stop() reports STOPPED.
 */
package com.couchbase.lite;

public abstract class AbstractReplicatorConfiguration {
    /** The older name of the replication directions. */
    public enum ReplicatorType { PUSH_AND_PULL, PUSH, PULL }

    private final Database database;
    private final URLEndpoint target;
    private com.couchbase.lite.ReplicatorType type = com.couchbase.lite.ReplicatorType.PUSH_AND_PULL;
    private boolean continuous;
    private SessionAuthenticator authenticator;

    AbstractReplicatorConfiguration(Database database, URLEndpoint target) {
        this.database = database;
        this.target = target;
    }

    public Database getDatabase() { return database; }

    public URLEndpoint getTarget() { return target; }

    public ReplicatorType getReplicatorType() { return ReplicatorType.valueOf(type.name()); }

    public AbstractReplicatorConfiguration setReplicatorType(ReplicatorType type) {
        this.type = com.couchbase.lite.ReplicatorType.valueOf(type.name());
        return this;
    }

    public com.couchbase.lite.ReplicatorType getType() { return type; }

    public AbstractReplicatorConfiguration setType(com.couchbase.lite.ReplicatorType type) { this.type = type; return this; }

    public boolean isContinuous() { return continuous; }

    public AbstractReplicatorConfiguration setContinuous(boolean continuous) { this.continuous = continuous; return this; }

    public SessionAuthenticator getAuthenticator() { return authenticator; }

    public AbstractReplicatorConfiguration setAuthenticator(SessionAuthenticator authenticator) { this.authenticator = authenticator; return this; }
}
