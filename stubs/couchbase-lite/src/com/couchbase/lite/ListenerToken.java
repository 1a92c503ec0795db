/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

/** Handed out when a listener is added; remove() takes the listener off again. */
public class ListenerToken {
    private final Runnable onRemove;
    private boolean removed;

    ListenerToken(Runnable onRemove) { this.onRemove = onRemove; }

    public synchronized void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }
}
