/*
 * Answers web socket ping messages by pushing a pong with the same payload on the current channel,
 * which it looks up on each message through the connect task's manager.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Channel;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

import java.io.IOException;

final class PingListener implements Lib__IMessageCallback
{
    final TokenSocketConnectTask manager;

    PingListener(TokenSocketConnectTask bcTokenWebSocketManager)
    {
        this.manager = bcTokenWebSocketManager;
    }

    @Override
    public final void onMessage(Lib__Envelope envelope)
    {
        try {
            BCLog.d("BCTokenWebSocketManager", "WebSocket - on ping: " + envelope.getPayload().toString());
            Lib__Channel channel = BCTokenWebSocketManager.getChannel(this.manager.manager);

            // With no channel the ping is dropped without a reply.
            if (channel != null) {
                channel.push("pong", envelope.getPayload());
            }
        } catch (IOException e) {
            // A failed push is only logged, and the exception does not leave the callback.
            BCLog.e("BCTokenWebSocketManager", e.getMessage());
        }
    }
}
