/*
 * Web socket message callback for merchant token updates. It logs each envelope's payload and
 * passes it to BCTokenWebSocketManager.handleMerchantTokenUpdate together with the manager held by
 * the connect task it was created for.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

final class MerchantTokenUpdateListener implements Lib__IMessageCallback
{
    final TokenSocketConnectTask manager;

    MerchantTokenUpdateListener(TokenSocketConnectTask bcTokenWebSocketManager)
    {
        this.manager = bcTokenWebSocketManager;
    }

    @Override
    public final void onMessage(Lib__Envelope envelope)
    {
        BCLog.d("BCTokenWebSocketManager",
                "WebSocket - on merchant token update: " + envelope.getPayload().toString());
        BCTokenWebSocketManager.handleMerchantTokenUpdate(manager.manager, envelope.getPayload());
    }
}
