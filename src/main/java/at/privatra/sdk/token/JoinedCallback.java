/*
 * Handles a successful channel join with a debug log line only; the envelope's contents are not
 * read and no state is changed.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

/**
 * Logs a successful channel join.
 */
final class JoinedCallback implements Lib__IMessageCallback {
    @Override
    public void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - Joined successfully.");
    }
}
