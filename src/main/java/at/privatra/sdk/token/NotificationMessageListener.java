/*
 * Handles the live notification channel event by logging the payload and passing it unchanged to
 * handleNotification on the owning TokenSocketConnectTask's manager, the same handler
 * CachedEventsListener uses for cached notifications.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

final class NotificationMessageListener implements Lib__IMessageCallback {
    final TokenSocketConnectTask task;

    NotificationMessageListener(TokenSocketConnectTask tokenSocketConnectTask) {
        this.task = tokenSocketConnectTask;
    }

    @Override
    public final void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - on notification: " + envelope.getPayload().toString());
        BCTokenWebSocketManagerImpl.handleNotification(this.task.manager, envelope.getPayload());
    }
}
