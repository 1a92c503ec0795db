/*
 * leaveChannel uses it for the ok reply to a channel leave; it writes a debug log line and reads
 * nothing from the envelope.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

/**
 * Logs that the channel was left successfully.
 */
final class LeaveChannelCallback implements Lib__IMessageCallback {
    @Override
    public void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - Left channel successfully.");
    }

}
