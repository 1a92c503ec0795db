/*
 * Channel callback that only writes a debug log saying the channel could not be left; it ignores
 * the envelope and changes no state.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

final class LeaveChannelListener implements Lib__IMessageCallback {
    @Override
    public final void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - Unable to leave channel.");
    }
}
