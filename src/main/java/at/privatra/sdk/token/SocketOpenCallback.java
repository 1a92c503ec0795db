/*
 * Callback run when the WebSocket opens; it clears the manager's reconnect counter.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__ISocketOpenCallback;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Socket;

final class SocketOpenCallback implements Lib__ISocketOpenCallback {
  final TokenSocketConnectTask host;

  SocketOpenCallback(TokenSocketConnectTask host) {
    this.host = host;
  }
  @Override
  public final void onOpen() {
    Lib__Socket socket = host.manager.getSocket();
    // The counter is reset only when the socket exists and reports itself connected, which lets
    // WebSocketErrorCallback retry up to 48 times again.
    if(socket != null) {
      if(socket.isConnected()){
        BCLog.d("BCTokenWebSocketManager", "WebSocket - connected, reset retry counter");
        host.manager.setReconnectAttempts(0);
      }
    }
  }
}
