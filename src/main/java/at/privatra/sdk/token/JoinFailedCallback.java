/*
 * Handles the reply to a failed channel join with a debug log line only; the envelope is not read
 * and no retry or state change happens here.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

/**
 * Logs that joining the channel failed.
 */
final class JoinFailedCallback implements Lib__IMessageCallback {
    @Override
    public void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - Unable to join.");
    }
}
