package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IErrorCallback;

import java.util.Timer;

final class WebSocketErrorCallback implements Lib__IErrorCallback {
  final TokenSocketConnectTask host;

  WebSocketErrorCallback(TokenSocketConnectTask host) {
    this.host = host;
  }
  @Override
  public final void onError(String reason) {
    if(host.manager.getReconnectAttempts() < 48) {
      host.manager.setReconnectAttempts(host.manager.getReconnectAttempts() + 1);
      BCLog.d("BCTokenWebSocketManager", "WebSocket - connection failed, connection attempts: " + host.manager.getReconnectAttempts());
      Timer timer = new Timer();
      timer.schedule(host.manager.new ReconnectTask(), 5000L);  // wait 5s before reconnect
    }
  }
}
