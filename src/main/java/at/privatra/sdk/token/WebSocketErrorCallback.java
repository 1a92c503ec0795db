/*
 * Error callback that schedules a WebSocket reconnect five seconds after each failure, for at most
 * 48 failures counted without a successful open in between.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IErrorCallback;

import java.util.Timer;
import java.util.TimerTask;

final class WebSocketErrorCallback implements Lib__IErrorCallback {
  final TokenSocketConnectTask host;

  WebSocketErrorCallback(TokenSocketConnectTask host) {
    this.host = host;
  }
  @Override
  public final void onError(String reason) {
    // Once 48 attempts are counted no further reconnect is scheduled until SocketOpenCallback sets
    // the counter back to 0.
    if(host.manager.getReconnectAttempts() < 48) {
      host.manager.setReconnectAttempts(host.manager.getReconnectAttempts() + 1);
      BCLog.d("BCTokenWebSocketManager", "WebSocket - connection failed, connection attempts: " + host.manager.getReconnectAttempts());
      final Timer timer = new Timer();
      final TimerTask task = host.manager.new ReconnectTask();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          try {
            task.run();
          } finally {
            // Each failure creates its own Timer thread; cancelling it after the single run, even
            // when the task throws, lets that thread end.
            timer.cancel();
          }
        }
      }, 5000L);  // wait 5s before reconnect
    }
  }
}
