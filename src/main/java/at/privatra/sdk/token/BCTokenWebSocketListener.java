/*
 * Receives channel messages, logs each payload at debug level and hands the payload, together with
 * the manager held by the channel callback, to the web socket manager's approve-request handler.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

final class BCTokenWebSocketListener implements Lib__IMessageCallback {

    final BCTokenWebSocketChannelCallback channelCallback;

    BCTokenWebSocketListener(BCTokenWebSocketChannelCallback channelCallback) {
        this.channelCallback = channelCallback;
    }

    @Override
    public final void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - on order: " + envelope.getPayload().toString());
        BCTokenWebSocketManagerImpl.handleApproveRequest(this.channelCallback.manager, envelope.getPayload());
    }
}
