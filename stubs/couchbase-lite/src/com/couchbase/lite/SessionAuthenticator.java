/*
 * Stand-in for Couchbase Lite replication (not served by the registry; it needs a sync server that is not here):
 * a replicator that reaches no server. start() reports CONNECTING, then OFFLINE with an error; stop() reports STOPPED.
 */
package com.couchbase.lite;

public final class SessionAuthenticator {
    private final String sessionId;
    private final String cookieName;

    public SessionAuthenticator(String sessionId, String cookieName) {
        this.sessionId = sessionId;
        this.cookieName = cookieName;
    }

    public String getSessionID() { return sessionId; }

    public String getCookieName() { return cookieName; }
}
