/*
 * Handles the live signature channel event: the payload is logged at debug level and passed
 * unchanged to handleSignatureRequest on the manager of the TokenSocketConnectTask that registered
 * this listener.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

final class SignatureMessageListener implements Lib__IMessageCallback {
    final TokenSocketConnectTask task;

    SignatureMessageListener(TokenSocketConnectTask tokenSocketConnectTask) {
        this.task = tokenSocketConnectTask;
    }

    @Override
    public final void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - on signature: " + envelope.getPayload().toString());
        BCTokenWebSocketManagerImpl.handleSignatureRequest(this.task.manager, envelope.getPayload());
    }
}
