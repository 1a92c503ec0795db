/*
 * Handles the live merchant_token_confirmation_request channel event: it logs the payload and
 * passes it unchanged to handleMerchantTokenConfirmation on the manager of the
 * TokenSocketConnectTask that registered it.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

final class MerchantTokenConfirmationListener implements Lib__IMessageCallback {
    final TokenSocketConnectTask task;

    MerchantTokenConfirmationListener(TokenSocketConnectTask tokenSocketConnectTask) {
        this.task = tokenSocketConnectTask;
    }

    @Override
    public final void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - on merchant token confirmation request: " + envelope.getPayload().toString());
        // CachedEventsListener uses the same handler for cached entries of this type.
        BCTokenWebSocketManagerImpl.handleMerchantTokenConfirmation(this.task.manager, envelope.getPayload());
    }
}
