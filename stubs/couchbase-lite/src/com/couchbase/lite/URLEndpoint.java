/*
 * Stand-in for Couchbase Lite replication (not served by the registry; it needs a sync server that is not here):
 * a replicator that reaches no server. start() reports CONNECTING, then OFFLINE with an error; stop() reports STOPPED.
 */
package com.couchbase.lite;

import java.net.URI;

public final class URLEndpoint {
    private final URI url;

    public URLEndpoint(URI url) { this.url = url; }

    public URI getURL() { return url; }
}
