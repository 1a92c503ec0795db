/*
 * Replays a batch of cached channel events through the same manager handlers that the live socket
 * uses. Each entry of the payload's events array is itself an array: its first element names the
 * event type and its second holds the event object. onMessage orders the batch with
 * sortByMetaDataId and then dispatches each entry, in that order, on the manager of the owning
 * TokenSocketConnectTask.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registered for the cached_events channel event in TokenSocketConnectTask.connectSocket.
 */
final class CachedEventsListener implements Lib__IMessageCallback {
    /**
     * The owning task; only its manager field is read, as the target of every dispatch.
     */
    final TokenSocketConnectTask task;

    CachedEventsListener(TokenSocketConnectTask tokenSocketConnectTask) {
        this.task = tokenSocketConnectTask;
    }

    @Override
    public final void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - on cached events: " + envelope.getPayload().toString());
        try {
            // getJSONArray throws JSONException when events is missing or is not an array, and
            // that exception lands in the catch below.
            JSONArray jSONArray = envelope.getPayload().getJSONArray("events");
            if (jSONArray != null) {
                // The sorted array is iterated instead of the raw one, so dispatch follows the
                // order that sortByMetaDataId returns.
                JSONArray sortByMetaDataId = BCTokenWebSocketMappingKt.sortByMetaDataId(jSONArray);
                for (int i = 0; i < sortByMetaDataId.length(); i++) {
                    JSONArray jSONArray2 = sortByMetaDataId.getJSONArray(i);
                    // Entries with fewer than two elements have no event object and are skipped;
                    // an entry such as ["charge", {...}] passes with length 2.
                    if (jSONArray2.length() > 1) {
                        String string = jSONArray2.getString(0);
                        // compareTo(...) == 0 is an exact, case-sensitive match, so "Charge"
                        // matches nothing and that entry is ignored, like any type not listed
                        // here.
                        if (string.compareTo("charge") == 0) {
                            BCTokenWebSocketManagerImpl.handleChargeResult(this.task.manager, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo("order") == 0) {
                            BCTokenWebSocketManagerImpl.handleApproveRequest(this.task.manager, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo("notification") == 0) {
                            BCTokenWebSocketManagerImpl.handleNotification(this.task.manager, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo("message") == 0) {
                            BCTokenWebSocketManagerImpl.handleLoyaltyNotification(this.task.manager, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo("token_burned") == 0) {
                            BCTokenWebSocketManagerImpl.handleTokenBurned(this.task.manager, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo("merchant_token_update") == 0) {
                            BCTokenWebSocketManagerImpl.handleMerchantTokenUpdate(this.task.manager, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo("merchant_token_confirmation_request") == 0) {
                            // The merchant confirmation request and both recurring token types all
                            // go to handleMerchantTokenConfirmation on this path.
                            BCTokenWebSocketManagerImpl.handleMerchantTokenConfirmation(this.task.manager, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo("recurring_token_confirmation_request") == 0) {
                            BCTokenWebSocketManagerImpl.handleMerchantTokenConfirmation(this.task.manager, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo("recurring_token_confirmation_timeout") == 0) {
                            BCTokenWebSocketManagerImpl.handleMerchantTokenConfirmation(this.task.manager, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo(BCTokenDMSType.APPROVED.getSerializedName()) == 0) {
                            BCTokenWebSocketManagerImpl.handleDmsMessage(this.task.manager, BCTokenDMSType.APPROVED, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo(BCTokenDMSType.DECLINED_BY_USER.getSerializedName()) == 0) {
                            BCTokenWebSocketManagerImpl.handleDmsMessage(this.task.manager, BCTokenDMSType.DECLINED_BY_USER, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo(BCTokenDMSType.DECLINED_GENERAL.getSerializedName()) == 0) {
                            BCTokenWebSocketManagerImpl.handleDmsMessage(this.task.manager, BCTokenDMSType.DECLINED_GENERAL, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo(BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED.getSerializedName()) == 0) {
                            BCTokenWebSocketManagerImpl.handleDmsMessage(this.task.manager, BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo(BCTokenDMSType.CONFIRMATION_REQUEST.getSerializedName()) == 0) {
                            BCTokenWebSocketManagerImpl.handleDmsMessage(this.task.manager, BCTokenDMSType.CONFIRMATION_REQUEST, jSONArray2.getJSONObject(1));
                        } else if (string.compareTo("signature") == 0) {
                            BCTokenWebSocketManagerImpl.handleSignatureRequest(this.task.manager, jSONArray2.getJSONObject(1));
                        }
                    }
                }
            }
        } catch (JSONException unused) {
            // One try covers the whole loop, so a JSONException in any entry (for example a second
            // element that is not an object) stops the remaining entries and is logged once.
            BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle notifications");
        }
    }
}
