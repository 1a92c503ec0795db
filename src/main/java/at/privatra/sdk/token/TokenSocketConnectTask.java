/*
 * Opens the notification web socket for a BCTokenWebSocketManagerImpl in the background and
 * subscribes to its channel. connectSocket reads the stored access token and takes the channel
 * topic from its JWT payload. It then builds the socket URL from the environment, user id and
 * domain, and stores the new socket and channel on the manager. Every event name gets a handler
 * before the channel is joined. Most handlers are listener classes that hold this task and use its
 * manager field as their shared target; the DMS and recurring token events go to the private
 * methods below. The task's own result and errors are only logged.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Socket;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenSocketConnectTask extends BCBackgroundTask<Void, Void, Boolean> {
    /**
     * Shared with every listener created here, each of which reaches the manager through this
     * field.
     */
    final BCTokenWebSocketManagerImpl manager;

    TokenSocketConnectTask(BCTokenWebSocketManagerImpl bCTokenWebSocketManagerImpl) {
        this.manager = bCTokenWebSocketManagerImpl;
    }

    /**
     * Any exception from connectSocket, including one for a malformed JWT, ends up in handleError,
     * which only logs the message.
     */
    @Override
    protected final Boolean handleBackground(Void[] voidArr) throws BCTokenSDKLockedException, IOException, JSONException, HeaderFormatException {
        return connectSocket();
    }

    @Override
    protected final void handleError(Exception exc) {
        BCLog.e("BCTokenWebSocketManager", exc.getMessage());
    }

    @Override
    protected final void handleResult(Boolean bool) {
        // false here means the JWT had no topic and no socket was created.
        BCLog.d("BCTokenWebSocketManager", "WebSocket - connected: " + bool);
    }

    protected final Boolean connectSocket() throws BCTokenSDKLockedException, IOException, JSONException, HeaderFormatException {
        BCTokenWebSocketManagerImpl bCTokenWebSocketManagerImpl = this.manager;
        // The same access token is parsed for its topic and also sent in the URL as the jwt query
        // parameter.
        String notificationStore = BCTokenWebSocketManagerImpl.getNotificationStore(bCTokenWebSocketManagerImpl).getAccessToken();
        // Throws HeaderFormatException before any socket work if the token does not have three
        // parts or its header is not a JSON object.
        JwtToken jwtToken = new JwtToken(notificationStore);
        String socketEndpoint = BCTokenWebSocketManagerImpl.getEnvironment(this.manager).getSocketEndpoint(BCTokenWebSocketManagerImpl.getContext(this.manager));
        String str;
        // On staging any non-null, non-empty user id replaces the staging base endpoint inside
        // the socket URL.
        if (BCTokenWebSocketManagerImpl.getEnvironment(this.manager) == BCTokenManager.Environment.STAGING
                && (str = BCTokenWebSocketManagerImpl.getUserId(this.manager)) != null && str.length() > 0) {
            socketEndpoint = socketEndpoint.replace(BCTokenWebSocketManagerImpl.getContext(this.manager).getString(R.string.privatra_sdk_token_base_endpoint_staging), BCTokenWebSocketManagerImpl.getUserId(this.manager));
        } else {
            // Otherwise, for the BCN domain only, the environment's base endpoint inside the
            // socket endpoint is swapped for the domain's base endpoint. For example, with B as
            // the environment base and D as the domain base, an endpoint of B plus "/socket"
            // becomes D plus "/socket". Any other domain, or a null one, keeps the endpoint as it
            // is.
            BCDomain bCDomain = BCTokenWebSocketManagerImpl.getDomain(this.manager);
            if (bCDomain != null && bCDomain == BCDomain.BCN) {
                String baseEndpoint = BCTokenWebSocketManagerImpl.getEnvironment(this.manager).getBaseEndpoint(BCTokenWebSocketManagerImpl.getContext(this.manager));
                socketEndpoint = socketEndpoint.replace(baseEndpoint, BCDomainKt.getBaseEndpoint(BCTokenWebSocketManagerImpl.getDomain(this.manager), BCTokenWebSocketManagerImpl.getContext(this.manager), BCTokenWebSocketManagerImpl.getEnvironment(this.manager)));
            }
        }
        // The final URL is the endpoint, then /websocket, then the jwt and locale parameters;
        // locale is the language enum's constant name.
        String stringBuilder = socketEndpoint + "/websocket?jwt=" + notificationStore + "&locale=" + BCTokenWebSocketManagerImpl.getLanguage(this.manager).name();
        // Without a topic there is no channel to join, so the method returns false before it
        // replaces the manager's socket or channel.
        if (jwtToken.getPayload().getTopic() == null) {
            return Boolean.valueOf(false);
        }
        String str2 = (String) jwtToken.getPayload().getTopic();
        BCLog.d("BCTokenWebSocketManager", "WebSocket - Topic: " + jwtToken.getPayload().getTopic());
        // The new socket replaces the manager's previous one and is given the manager's
        // certificate spec.
        BCTokenWebSocketManagerImpl.setSocket(this.manager, new Lib__Socket(stringBuilder, BCTokenWebSocketManagerImpl.getCertificateSpec(this.manager)));
        // Reconnection on failure is disabled. The error and open callbacks are attached before
        // connect(), so they are in place whenever either event fires.
        BCTokenWebSocketManagerImpl.getSocket(this.manager).reconectOnFailure(false);
        BCTokenWebSocketManagerImpl.getSocket(this.manager).onError(new SocketErrorListener(this));
        BCTokenWebSocketManagerImpl.getSocket(this.manager).onOpen(new SocketOpenListener(this));
        BCTokenWebSocketManagerImpl.getSocket(this.manager).connect();
        JSONObject jSONObject = new JSONObject();
        // The stored last notification id is converted to a string and sent as a join parameter of
        // the channel.
        jSONObject.put("last_notification_id", "" + BCTokenWebSocketManagerImpl.getNotificationStore(this.manager).getLastNotificationId());
        // The channel topic is the one read from the JWT payload.
        BCTokenWebSocketManagerImpl.setChannel(this.manager, BCTokenWebSocketManagerImpl.getSocket(this.manager).chan(str2, jSONObject));
        // Handlers are registered by event name; DMS events use their serialized names, the same
        // names CachedEventsListener compares against.
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("ping", new PingMessageListener(this));
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("charge", new ChargeMessageListener(this));
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("order", new OrderMessageListener(this));
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("notification", new NotificationMessageListener(this));
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("message", new LoyaltyMessageListener(this));
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("token_burned", new TokenBurnedListener(this));
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("merchant_token_update", new MerchantTokenUpdateListener(this));
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("merchant_token_confirmation_request", new MerchantTokenConfirmationListener(this));
        // Lambdas forward these events to the private methods below, which log them and dispatch
        // on the manager field.
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on(BCTokenDMSType.DECLINED_CONFIRMATION_TIMEOUT.getSerializedName(),
                envelope -> onDeclinedConfirmationTimeout(envelope)
        );
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on(BCTokenDMSType.APPROVED.getSerializedName(),
                envelope -> onApproved(envelope)
        );
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on(BCTokenDMSType.DECLINED_BY_USER.getSerializedName(),
                envelope -> onDeclinedByUser(envelope)
        );
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on(BCTokenDMSType.DECLINED_GENERAL.getSerializedName(),
                envelope -> onDeclinedGeneral(envelope)
        );
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on(BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED.getSerializedName(),
                envelope -> onDeclinedIssuerNotSupported(envelope)
        );
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on(BCTokenDMSType.CONFIRMATION_REQUEST.getSerializedName(),
                envelope -> onConfirmationRequest(envelope)
        );
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("recurring_token_confirmation_request",
                envelope -> onRecurringTokenConfirmationRequest(envelope)
        );
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("recurring_token_confirmation_timeout",
                envelope -> onRecurringTokenConfirmationTimeout(envelope)
        );
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("signature", new SignatureMessageListener(this));
        // cached_events delivers a batch that CachedEventsListener replays through the same
        // manager handlers.
        BCTokenWebSocketManagerImpl.getChannel(this.manager).on("cached_events", new CachedEventsListener(this));
        // join() is sent only after every handler is in place; its ok and error replies go to the
        // join listeners.
        BCTokenWebSocketManagerImpl.getChannel(this.manager)
                .join()
                .receive("ok", new JoinSuccessListener())
                .receive("error", new JoinErrorListener());
        // true means the join was sent, not that it succeeded; the outcome arrives later through
        // the join replies.
        return Boolean.valueOf(true);
    }

    /**
     * Each DMS method here logs the payload and forwards it to handleDmsMessage, tagged with its
     * BCTokenDMSType. This timeout type has only a live handler, because CachedEventsListener does
     * not match it.
     */
    private void onDeclinedConfirmationTimeout(Lib__Envelope envelope) {
        BCLog.d(
                "BCTokenWebSocketManager",
                "WebSocket - on DMS authorization declined confirmation timeout: " +
                        envelope.getPayload().toString()
        );
        BCTokenWebSocketManagerImpl.handleDmsMessage(
                manager,
                BCTokenDMSType.DECLINED_CONFIRMATION_TIMEOUT,
                envelope.getPayload()
        );
    }

    /**
     * Approval is tagged BCTokenDMSType.APPROVED, the same type CachedEventsListener uses for a
     * cached approval.
     */
    private void onApproved(Lib__Envelope envelope) {
        BCLog.d(
                "BCTokenWebSocketManager",
                "WebSocket - on DMS authorization approved: " + envelope.getPayload().toString()
        );
        BCTokenWebSocketManagerImpl.handleDmsMessage(
                manager,
                BCTokenDMSType.APPROVED,
                envelope.getPayload()
        );
    }

    /**
     * A user decline is logged and passed to handleDmsMessage, like the same event in
     * CachedEventsListener.
     */
    private void onDeclinedByUser(Lib__Envelope envelope) {
        BCLog.d(
                "BCTokenWebSocketManager",
                "WebSocket - on DMS authorization declined by user: " +
                        envelope.getPayload().toString()
        );
        BCTokenWebSocketManagerImpl.handleDmsMessage(
                manager,
                BCTokenDMSType.DECLINED_BY_USER,
                envelope.getPayload()
        );
    }

    private void onDeclinedGeneral(Lib__Envelope envelope) {
        BCLog.d(
                "BCTokenWebSocketManager",
                "WebSocket - on DMS authorization declined general: " +
                        envelope.getPayload().toString()
        );
        BCTokenWebSocketManagerImpl.handleDmsMessage(
                manager,
                BCTokenDMSType.DECLINED_GENERAL,
                envelope.getPayload()
        );
    }

    private void onDeclinedIssuerNotSupported(Lib__Envelope envelope) {
        BCLog.d(
                "BCTokenWebSocketManager",
                "WebSocket - on DMS authorization declined issuer not supported: " +
                        envelope.getPayload().toString()
        );
        BCTokenWebSocketManagerImpl.handleDmsMessage(
                manager,
                BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED,
                envelope.getPayload()
        );
    }

    /**
     * Confirmation requests take the same handleDmsMessage path, tagged CONFIRMATION_REQUEST.
     */
    private void onConfirmationRequest(Lib__Envelope envelope) {
        BCLog.d(
                "BCTokenWebSocketManager",
                "WebSocket - on DMS confirmation request: " + envelope.getPayload().toString()
        );
        BCTokenWebSocketManagerImpl.handleDmsMessage(
                manager,
                BCTokenDMSType.CONFIRMATION_REQUEST,
                envelope.getPayload()
        );
    }

    /**
     * CachedEventsListener sends this event to handleMerchantTokenConfirmation, but the live event
     * is handled here directly. A payload with no meta object, or with meta set to JSON null, is
     * ignored and not acknowledged.
     */
    private void onRecurringTokenConfirmationRequest(Lib__Envelope envelope) {
        BCLog.d(
                "BCTokenWebSocketManager",
                "WebSocket - on recurring token confirmation request: " +
                        envelope.getPayload().toString()
        );
        BCTokenWebSocketManagerImpl webSocketManager = this.manager;
        JSONObject payload = envelope.getPayload();
        try {
            if (!payload.isNull("meta")) {
                // A meta object without a numeric id throws JSONException, which the catch below
                // logs.
                long notificationId = payload.getJSONObject("meta").getLong("id");
                BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                // The id is stored before the callback and the acknowledgement, so it is kept even
                // when a later step fails.
                BCTokenWebSocketManagerImpl.getNotificationStore(webSocketManager).setLastNotificationId(notificationId);
                // Only ids of zero or more reach the payment callback, which receives the full
                // payload JSON string. For example, id 42 is stored, called back and acknowledged,
                // while id -1 is stored and acknowledged with no callback.
                if (notificationId >= 0L) {
                    BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback callback = BCTokenWebSocketManagerImpl.getPaymentCallback(webSocketManager);
                    if (callback != null) {
                        callback.onRecurringTokenConfirmationRequest(payload.toString());
                    }
                }
                // The acknowledgement is sent for every id that was read, whether or not a
                // callback was set.
                BCTokenWebSocketManagerImpl.acknowledgeNotification(webSocketManager, notificationId);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            // Any of the listed exceptions ends handling with a log entry and is not rethrown.
            BCLog.e("BCTokenWebSocketManager",
                    "WebSocket - Failed to handle recurring token confirmation request message");
        }
    }

    /**
     * Mirrors the request handler step for step, except that the payment callback receives
     * onRecurringTokenConfirmationTimeout.
     */
    private void onRecurringTokenConfirmationTimeout(Lib__Envelope envelope) {
        BCLog.d(
                "BCTokenWebSocketManager",
                "WebSocket - on recurring token confirmation timeout: " +
                        envelope.getPayload().toString()
        );
        BCTokenWebSocketManagerImpl webSocketManager = this.manager;
        JSONObject payload = envelope.getPayload();
        try {
            if (!payload.isNull("meta")) {
                long notificationId = payload.getJSONObject("meta").getLong("id");
                BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                BCTokenWebSocketManagerImpl.getNotificationStore(webSocketManager).setLastNotificationId(notificationId);
                // As in the request handler, a negative id is stored and acknowledged but not
                // passed to the callback.
                if (notificationId >= 0L) {
                    BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback callback = BCTokenWebSocketManagerImpl.getPaymentCallback(webSocketManager);
                    if (callback != null) {
                        callback.onRecurringTokenConfirmationTimeout(payload.toString());
                    }
                }
                BCTokenWebSocketManagerImpl.acknowledgeNotification(webSocketManager, notificationId);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            // Failures are logged and dropped, as in the request handler.
            BCLog.e("BCTokenWebSocketManager",
                    "WebSocket - Failed to handle recurring token confirmation timeout message");
        }
    }
}
