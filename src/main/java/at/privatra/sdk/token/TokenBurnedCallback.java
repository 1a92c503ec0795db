/*
 * Message callback for token-burned events: it logs the envelope's payload and passes it to the
 * manager, which does the actual handling.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

final class TokenBurnedCallback implements Lib__IMessageCallback {
  final TokenSocketConnectTask host;

  TokenBurnedCallback(TokenSocketConnectTask host) {
    this.host = host;
  }
  @Override
  public final void onMessage(Lib__Envelope envelope) {
    BCLog.d("BCTokenWebSocketManager", "WebSocket - on token burned: " + envelope.getPayload().toString());
    host.manager.handleTokenBurned(envelope.getPayload());
  }
}
