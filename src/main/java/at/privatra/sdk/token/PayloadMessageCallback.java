/*
 * Hands each received envelope's payload, after logging it in full, to the loyalty handler of the
 * manager reached through the connect task it holds. The handler records, saves and acknowledges
 * the message; this class keeps only that task reference.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

/**
 * Forwards a received channel message as a loyalty notification.
 */
final class PayloadMessageCallback implements Lib__IMessageCallback {

    private final TokenSocketConnectTask socketManager;

    PayloadMessageCallback(TokenSocketConnectTask socketManager) {
        this.socketManager = socketManager;
    }

    @Override
    public void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - on message: "+envelope.getPayload().toString());
        socketManager.getManager().handleLoyaltyNotification(envelope.getPayload());
    }
}
