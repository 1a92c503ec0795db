/*
 * Logs the payload of each message that arrives on a Phoenix channel, then hands it to the
 * web-socket manager's charge-result handler. The manager is reached through the connect task that
 * created this listener.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

final class SocketMessageListener implements Lib__IMessageCallback {

	/**
	 * This is the only route to the manager, which is read through owner.manager on every message.
	 */
	final TokenSocketConnectTask owner;

	SocketMessageListener(TokenSocketConnectTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onMessage(Lib__Envelope envelope) {
		BCLog.d("BCTokenWebSocketManager", "WebSocket - on charge: " + envelope.getPayload().toString());
		BCTokenWebSocketManagerImpl.handleChargeResult(this.owner.manager, envelope.getPayload());
	}
}
