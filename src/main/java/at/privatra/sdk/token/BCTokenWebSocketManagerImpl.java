/*
 * Receives server messages over a socket channel from the bundled Phoenix channels library, turns
 * each into a call on the payment callback and answers the server on the same channel. Most
 * handlers read meta.id, record it in the notification store, call the callback when the id is
 * non-negative and a callback exists, then push an ack_notifications message; a parse failure is
 * logged and skips the ack. Signature requests instead sign a string built from the request with a
 * keystore private key and push a signed_tx reply. The socket and channel fields are shared with
 * the connect, leave and reconnect paths, which clear them or start a connect task on background
 * threads.
 */
package at.privatra.sdk.token;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestRequestCertificateSpec;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Channel;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Socket;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Signature;
import java.util.Locale;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BCTokenWebSocketManagerImpl implements BCTokenWebSocketManager {

    private final Context context;
    private final BCTokenManager.Environment environment;
    private final String userId;
    private final BCDomain domain;
    /**
     * Every handler except the signature one records its notification id here; loyalty payloads
     * are saved here, and signature requests check and remove known token ids here.
     */
    private final TokenState notificationStore;
    /**
     * May be null; each handler that uses it checks for null first and still acknowledges the
     * message.
     */
    private final BCTokenWebSocketPaymentCallback paymentCallback;

    private BCLanguage language = BCLanguage.DE;
    /**
     * Stays null until setCertificateAlias is called; sign needs it to find the private key alias.
     */
    private BCRestRequestCertificateSpec certificateSpec;

    /**
     * Cleared together with channel in disconnectSocket; a null or disconnected socket lets
     * connect and the reconnect paths start a new connect task.
     */
    private Lib__Socket socket;
    private Lib__Channel channel;

    /**
     * Static, so one counter is shared by every instance in the process; connect resets it to
     * zero.
     */
    private static int reconnectAttempts = 0;
    /**
     * Constructor
     *
     * @param applicationContext application context
     * @param explicitDomain     environment in use
     * @param userId             user id to subscribe to the websocket
     */
    protected BCTokenWebSocketManagerImpl(Context applicationContext, BCTokenManager.Environment explicitDomain, String userId, BCDomain domain, TokenState notificationStore, BCTokenWebSocketPaymentCallback paymentCallback) {
        // Nothing is checked here; notificationStore is dereferenced by the handlers and must not
        // be null, while paymentCallback may be.
        this.context = applicationContext;
        this.environment = explicitDomain;
        this.userId = userId;
        this.domain = domain;
        this.notificationStore = notificationStore;
        this.paymentCallback = paymentCallback;
    }


    /**
     * Inform the server that we received the notification.
     * @param notificationId the id of the notification we received.
     *
     */
    private void sendAck(long notificationId) throws IOException, JSONException {
        // Builds a one-element array, e.g. id 42 gives {"notification_ids":[42]}.
        JSONArray notificationIds = new JSONArray(new long[]{notificationId});
        JSONObject ackMsg = new JSONObject();
        ackMsg.put("notification_ids", notificationIds);

        // Reads the field once so the null check and the push use the same reference even if
        // disconnectSocket clears channel on another thread; with no channel the ack is dropped
        // silently.
        Lib__Channel ackChannel = channel;
        if (ackChannel != null)
            ackChannel.push("ack_notifications", ackMsg);
    }

    private void handleDmsMessage(BCTokenDMSType type, JSONObject json) {
        try {
            // A message without meta is ignored entirely: no id recorded, no callback and no ack.
            if (!json.isNull("meta")) {
                JSONObject meta = json.getJSONObject("meta");
                long notificationId = meta.getLong("id");
                BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                // The id is recorded before the event is parsed, so it is kept even if parsing
                // then fails.
                notificationStore.setLastTimestamp(notificationId);

                BCTokenDMSEvent event = BCTokenDMSEvent.Companion.fromJson(type, json);

                // A null event or a negative id skips the callback, but the ack below is still
                // sent.
                if (event != null && notificationId >= 0 && paymentCallback != null) {
                    paymentCallback.onDMSAuthorization(event);
                }
                sendAck(notificationId);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            // Any parse or push failure lands here before sendAck runs, so the server gets no ack
            // for that notification.
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle merchant token message");
        }
    }

    private void sendSignedTxNotFound(String bcTxId, long timestamp) throws IOException, JSONException {
        JSONObject signatureMsg = new JSONObject();

        signatureMsg.put("bc_tx_id", bcTxId);
        signatureMsg.put("code", "not_found");
        signatureMsg.put("result", "error");
        signatureMsg.put("timestamp", timestamp);

        Lib__Channel signedTxChannel = channel;
        if (signedTxChannel != null) {
            signedTxChannel.push("signed_tx", signatureMsg);
        }
    }

    private void sendSignedTx(String bcTxId, String base64Signature, long timestamp) throws IOException, JSONException {
        JSONObject signatureMsg = new JSONObject();

        signatureMsg.put("bc_tx_id", bcTxId);
        signatureMsg.put("signature", base64Signature);
        signatureMsg.put("result", "ok");
        signatureMsg.put("timestamp", timestamp);


        Lib__Channel signedTxChannel = channel;
        if (signedTxChannel != null) {
            signedTxChannel.push("signed_tx", signatureMsg);
        }
    }

    private void handleApproveRequest(JSONObject json) {
        try {
            if (!json.isNull("meta")) {
                JSONObject meta = json.getJSONObject("meta");
                long notificationId = meta.getLong("id");
                BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                notificationStore.setLastTimestamp(notificationId);

                // accept_tips is optional and defaults to false; every field read with a get
                // method is required, and a missing one aborts the handler without an ack.
                boolean acceptTips = json.optBoolean("accept_tips", false);
                int amount = json.getInt("amount");
                String currency = json.getString("currency");
                String currencySymbol = json.getString("currency_symbol");
                String merchantName = json.getString("merchant_name");
                String orderId = json.getString("order_id");
                String uniqueBarcode = json.getString("code");
                String cardId = json.getString("card_id");
                // transaction_type falls back to the name of UNKNOWN and currency_exchange_details
                // to null when absent.
                String transactionTypeString = json.optString("transaction_type", BCTransactionType.UNKNOWN.name());
                String currencyExchangeDetails = json.optString("currency_exchange_details",null);

                int[] tipHints = null;
                // Absent or JSON-null tip_hints leave tipHints null; otherwise each entry must be
                // an int, e.g. [100,200] gives {100,200}.
                if (!json.isNull("tip_hints")) {
                    JSONArray tipArray = json.getJSONArray("tip_hints");
                    if (tipArray != null) {
                        tipHints = new int[tipArray.length()];
                        for (int i = 0; i < tipArray.length(); i++) {
                            tipHints[i] = tipArray.getInt(i);
                        }
                    }
                }

                // An empty barcode, a negative id or no callback skips the confirmation request,
                // but the message is still acknowledged.
                if (!TextUtils.isEmpty(uniqueBarcode) && notificationId >= 0 && paymentCallback != null) {
                    BCTransactionType transactionType = BCTransactionType.UNKNOWN;
                    try {
                        // The name is upper-cased, e.g. "sale" becomes "SALE"; a name that isn't a
                        // constant throws here, is swallowed, and leaves UNKNOWN, which is why the
                        // outer catch needs no IllegalArgumentException.
                        transactionType = BCTransactionType.valueOf(transactionTypeString.toUpperCase());
                    }catch (IllegalArgumentException e){
                        //Invalid value
                    }
                    paymentCallback.onRequestPaymentConfirmation(cardId, notificationId, new PaymentRequest(uniqueBarcode, amount, currency, currencySymbol, merchantName, acceptTips, tipHints), transactionType, currencyExchangeDetails);
                }
                sendAck(notificationId);
            }
        } catch (BCTokenException | JSONException | IOException e) {
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle approve");
        }
    }

    private void handleChargeResult(JSONObject json) {
        try {
            if (!json.isNull("meta")) {

                JSONObject meta = json.getJSONObject("meta");
                long notificationId = meta.getLong("id");
                BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                notificationStore.setLastTimestamp(notificationId);

                String resultStatus = json.getString("status");
                int amount = json.getInt("amount");
                String currency = json.getString("currency");
                String currencySymbol = json.getString("currency_symbol");
                String merchantName = json.getString("merchant_name");

                String cardId = json.getString("card_id");
                String trxId = json.getString("trx_id");
                String currencyExchangeDetails = json.optString("currency_exchange_details",null);

                // Only the exact strings success and failure trigger a callback; any other status
                // is acknowledged without one.
                if (resultStatus.compareTo("success") == 0 && paymentCallback != null) {
                    paymentCallback.onPaymentDidSucceed(cardId, amount, currency, currencySymbol, merchantName, trxId, currencyExchangeDetails);
                } else if (resultStatus.compareTo("failure") == 0 && paymentCallback != null) {
                    paymentCallback.onPaymentDidFail(cardId, amount, currency, currencySymbol, merchantName, trxId, currencyExchangeDetails);
                }
                sendAck(notificationId);
            }
        } catch (BCTokenException | JSONException | IOException e) {
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle charge");
        }
    }

    private void disconnectSocket(boolean reconnect) {
        try {
            // Channel is cleared first so the send helpers stop pushing to it while the socket is
            // torn down.
            channel = null;
            if (socket != null) {
                socket.removeAllChannels();
                socket.disconnect();
            }
            socket = null;

            BCLog.d("BCTokenWebSocketManager", "WebSocket - disconnected.");
        } catch (IOException e) {
            BCLog.e("BCTokenWebSocketManager", e.getMessage());
        }

        // socket is null here unless disconnect threw, so a reconnect request normally starts a
        // new connect task; after a failed disconnect it starts one only if the old socket reports
        // not connected.
        if (reconnect) {

            if (socket == null || !socket.isConnected()) {
                new TokenSocketConnectTask(this).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());
            }
        }
    }

    /**
     * Stores a received loyalty notification and acknowledges it to the server.
     *
     * @param payload is the loyalty notification from the server
     */
    void handleLoyaltyNotification(JSONObject payload) {

        try {
            if (!payload.isNull("meta")) {
                JSONObject meta = payload.getJSONObject("meta");
                long notificationId = meta.getLong("id");
                BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                notificationStore.setLastTimestamp(notificationId);

                // The payload is saved with a fetched count of 0, replacing any fetched value the
                // server sent.
                payload.put("fetched", 0);
                notificationStore.saveJson(payload);
                // paymentCallback may be null, as in the other handlers.
                if (paymentCallback != null) {
                    paymentCallback.onReceiveLoyaltyNotification();
                }

                sendAck(notificationId);
            }
        } catch (BCTokenException | JSONException | IOException e) {
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Could not add key to notification", e);
        }
    }


    private void handleMerchantTokenConfirmation(JSONObject json) {
        try {
            if (!json.isNull("meta")) {
                JSONObject meta = json.getJSONObject("meta");
                long notificationId = meta.getLong("id");
                BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                notificationStore.setLastTimestamp(notificationId);

                String cardId = json.getString("card_id");
                String headerMessage = json.getString("header_message");
                String merchantName = json.getString("merchant_name");
                String currencyCode = json.getString("currency_code");
                String currencySymbol = json.getString("currency_symbol");
                int trxAmount = json.getInt("trx_amount");
                // The merchant token becomes the code of the PaymentRequest built below, with tips
                // off and no tip hints.
                String payload = json.getString("merchant_token");

                if (!TextUtils.isEmpty(payload) && notificationId >= 0 && paymentCallback != null) {
                    paymentCallback.onRequestMerchantTokenConfirmation(cardId, notificationId, headerMessage, new PaymentRequest(payload, trxAmount, currencyCode, currencySymbol, merchantName, false, null));
                }
                sendAck(notificationId);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle merchant token message");
        }
    }

    private void handleMerchantTokenUpdate(JSONObject json) {
        try {
            if (!json.isNull("meta")) {
                {
                    JSONObject meta = json.getJSONObject("meta");
                    long notificationId = meta.getLong("id");
                    BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                    notificationStore.setLastTimestamp(notificationId);

                    String cardId = json.getString("card_id");
                    String headerMessage = json.getString("header_message");
                    String footerMessage = json.getString("footer_message");
                    String state = json.getString("state");

                    if (notificationId >= 0 && paymentCallback != null) {
                        // state is upper-cased with Locale.ROOT, e.g. "pending" to "PENDING"; a
                        // name that isn't a BCMerchantTokenState constant throws
                        // IllegalArgumentException, which is caught with no callback and no ack.
                        paymentCallback.onMerchantTokenUpdate(new BCMerchantTokenMessage(notificationId, cardId, headerMessage, footerMessage, BCMerchantTokenState.valueOf(state.toUpperCase(Locale.ROOT))));
                    }
                    sendAck(notificationId);
                }
            }

        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle merchant token message");
        }
    }

    private void handleNotification(JSONObject json) {
        try {
            if (!json.isNull("meta")) {
                JSONObject meta = json.getJSONObject("meta");
                long notificationId = meta.getLong("id");
                BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                notificationStore.setLastTimestamp(notificationId);

                String title = json.getString("title");
                String body = json.getString("body");
                String cardId = json.getString("card_id");
                String type = json.getString("type");

                // An unknown type throws IllegalArgumentException here, so the message gets no
                // callback and no ack.
                BCNotificationType bcType = BCNotificationType.valueOf(type.toUpperCase(Locale.ROOT));

                // callback_path is required and is passed on as the notification's action URL.
                String actionUrl = json.getString("callback_path");

                if (bcType != null && notificationId >= 0 && paymentCallback != null) {
                    paymentCallback.onReceiveNotification(cardId, notificationId, new BCTokenNotification(title, body, bcType, actionUrl));
                }
                sendAck(notificationId);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle charge");
        }
    }

    private void handleSignatureRequest(JSONObject json) {
        try {
            // Gated on bc_tx_id rather than meta: nothing is recorded in the store and no ack is
            // sent for these requests.
            if (!json.isNull("bc_tx_id")) {
                String bcTxId = json.getString("bc_tx_id");
                long bcTxTime = json.getLong("bc_tx_time");
                String merchantName = json.getString("merchant_name");
                int totalAmount = json.getInt("total_amount");
                String currency = json.getString("currency");
                String currencySymbol = json.getString("currency_symbol");
                String tokenId = json.getString("barcode");
                String tokenGid = json.getString("token_gid");

                // Fields are joined with semicolons in a fixed order, e.g. id T1, time 1700,
                // merchant Shop, amount 250, currency EUR, symbol € gives
                // "T1;1700;Shop;250;EUR;€"; changing the order or separator changes the signature.
                String requestToken = bcTxId + ";" + bcTxTime + ";" + merchantName + ";" + totalAmount + ";" + currency + ";" + currencySymbol;

                // Local wall-clock milliseconds are sent with the reply, not bc_tx_time.
                long timestamp = System.currentTimeMillis();

                // The token id is removed before signing, so each barcode is signed at most once;
                // a repeat or unknown barcode gets a not_found reply, and if signing throws the id
                // is already gone and no reply is sent.
                if(notificationStore.containsKnownTokenId(tokenId)) {
                    notificationStore.removeKnownTokenId(tokenId);
                    byte[] sigBytes = sign(requestToken.getBytes(StandardCharsets.UTF_8));
                    // NO_WRAP keeps the Base64 signature on one line.
                    String messageHash = Base64.encodeToString(sigBytes, Base64.NO_WRAP);

                    sendSignedTx(bcTxId, messageHash, timestamp);
                } else {
                    sendSignedTxNotFound(bcTxId, timestamp);
                }
            }
        } catch (JSONException | IOException | CertificateSubjectException e) {
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle signature", e);
        }
    }

    private void handleTokenBurned(JSONObject json) {
        try {
            if (!json.isNull("meta")) {
                JSONObject meta = json.getJSONObject("meta");
                long notificationId = meta.getLong("id");
                BCLog.d("BCTokenWebSocketManager", "WebSocket - notification id: " + notificationId);
                notificationStore.setLastTimestamp(notificationId);

                String token = json.getString("token");
                // final defaults to true when the key is absent.
                boolean finish = json.optBoolean("final", true);

                if (notificationId >= 0 && paymentCallback != null) {
                    paymentCallback.onTokenBurned(token, finish);
                }
                sendAck(notificationId);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle token burned message");
        }
    }

    /**
     * Reconnects the socket
     */
    final class ReconnectTask extends TimerTask {
        @Override
        public void run() {
            BCLog.d("BCTokenWebSocketManager", "WebSocket - Try reconnect.");
            // Runs on the timer's thread; like connect it starts a task only when no connected
            // socket exists, but it leaves reconnectAttempts unchanged.
            if (socket == null || !socket.isConnected()) {
                new TokenSocketConnectTask(BCTokenWebSocketManagerImpl.this).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Public Methods

    /**
     * Sets the language to be used for the push messages.
     *
     * @param language the language to be used for push messages
     */
    public void setLanguage(BCLanguage language) {
        this.language = language;
    }

    /**
     * Set client certificate stored in android keystore
     *
     * @param certificateAlias alias to be used in android keystore
     */
    @Override
    public void setCertificateAlias(String certificateAlias) {
        // Pairs a fixed spec name with the given alias; sign asks this spec for the private key
        // alias.
        certificateSpec = new BCRestRequestCertificateSpec("at.privatra.sdk.token.BC_TOKEN_X-SIGNED", certificateAlias);
    }

    /**
     * Leaves the channel and disconnects the web socket, reconnecting afterwards if requested.
     */
    @Override
    public void leaveChannel(boolean reconnect) {
        // Nothing happens without a connected socket, so the reconnect flag is ignored in that
        // case as well.
        if (socket != null && socket.isConnected()) {
            BCLog.d("BCTokenWebSocketManager", "WebSocket - try to disconnect.");

            new BCBackgroundTask<Void, Void, Boolean>() {
                @Nullable
                @Override
                protected Boolean handleBackground(@NotNull Void... params) throws IOException {
                    if (channel != null) {
                        // The leave replies are only handled by callbacks; disconnectSocket runs
                        // right after the leave is pushed, without waiting for them.
                        channel.leave()
                                .receive("ok", new LeaveChannelCallback())
                                .receive("error", new LeaveChannelListener());
                    }
                    disconnectSocket(reconnect);
                    return true;
                }

                @Override
                protected void handleError(@NotNull Exception e) {
                    BCLog.e("BCTokenWebSocketManager", e.getMessage());
                    // A failure in the background step still tears down the socket, so the
                    // reconnect flag is honoured either way.
                    disconnectSocket(reconnect);
                }

                @Override
                protected void handleResult(@Nullable Boolean aReturn) {
                }
            }.executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());

        }
    }

    /**
     * Signs any input byte array using the private key in the Android Keystore
     * as long as the calling app has a client certificate set up.
     *
     * @param dataToSign the bytes to be signed by the certificate's private key stored in Android Keystore
     * @return the signature
     * @throws CertificateSubjectException Thrown if the data could not be signed
     */
    protected byte[] sign(byte[] dataToSign) throws CertificateSubjectException {
        try {
            // AndroidKeyStore must be loaded, here with a null parameter, before its entries can
            // be read.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Throws while certificateSpec is null, that is before setCertificateAlias; like every
            // failure here it is wrapped by the catch below.
            KeyStore.Entry entry = keyStore.getEntry(certificateSpec.getClientCertificatePrivateKeyAlias(), null);

            // A missing alias yields a null entry, which also fails this check.
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                throw new CertificateSubjectException("Token SDK: Not an instance of a PrivateKeyEntry.");
            }

            Signature sign = Signature.getInstance("SHA256withRSA");
            sign.initSign(((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
            sign.update(dataToSign);

            return sign.sign();
        } catch (Exception e) {
            // The catch also wraps the PrivateKeyEntry check's own exception, so callers see this
            // message with the original as the cause.
            throw new CertificateSubjectException("Token SDK: Failed to sign data with private key.", e);
        }
    }

    /**
     * Resets the reconnect attempts and connects the WebSocket if it is not connected.
     */
    public void connect() {
        // The only reset of the shared counter in this class; a new connect task starts only when
        // no socket is connected.
        reconnectAttempts = 0;
        if (socket == null || !socket.isConnected()) {
            new TokenSocketConnectTask(this).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());
        }
    }
}
