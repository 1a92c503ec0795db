/*
 * Declares the callback through which websocket events are delivered, and a factory that builds
 * BCTokenWebSocketManagerImpl instances. The callback covers payment success and failure, burned
 * tokens, DMS authorizations, confirmation requests and timeouts, merchant token updates and
 * notifications. Both factory methods hand the context, environment, token state and callback to
 * the same implementation constructor.
 */
package at.privatra.sdk.token;

import android.content.Context;

interface BCTokenWebSocketManager {

    interface BCTokenWebSocketPaymentCallback {

        void onPaymentDidSucceed(String token,
                                 int amountAuthorised,
                                 String paymentDate,
                                 String expDate,
                                 String pan,
                                 String currency,
                                 String cardScheme);

        void onPaymentDidFail(String failureType,
                              int errorCode,
                              String errorName,
                              String errorReason,
                              String errorDetails,
                              String externalTransactionId,
                              String traceId);

        void onTokenBurned(String token,
                           boolean authFailed);

        /**
         * Declared to throw BCTokenException, like the merchant token confirmation and update
         * callbacks; the other callbacks declare no checked exception.
         */
        void onDMSAuthorization(BCTokenDMSEvent dmsEvent) throws BCTokenException;

        void onRequestPaymentConfirmation( String message, long timeoutMs, PaymentRequest request, BCTransactionType transactionType, String externalTransactionId);

        void onRequestMerchantTokenConfirmation( String message, long timeoutMs, String merchantTokenReference, PaymentRequest request) throws BCTokenException;

        void onMerchantTokenUpdate(final BCMerchantTokenMessage merchantTokenMessage) throws BCTokenException;

        /**
         * Takes no arguments, unlike onReceiveNotification, which receives the message, a timeout
         * in milliseconds and the notification object.
         */
        void onReceiveLoyaltyNotification();

        void onReceiveNotification( String message, long timeoutMs, BCTokenNotification loyaltyNotification);

        void onRecurringTokenConfirmationRequest(String message);

        void onRecurringTokenConfirmationTimeout(String merchantName);
    }

    /**
     * Factory for BCTokenWebSocketManager instances.
     */
    class Builder {
        /**
         * Creates a new BCTokenWebSocketManager without app URL name and domain.
         */
        public static BCTokenWebSocketManager create(Context context, BCTokenManager.Environment environment,
            TokenState tokenState, BCTokenWebSocketPaymentCallback paymentCallback) {
            // Passes null for the app URL name and domain; otherwise the implementation receives
            // the same arguments as from the longer overload.
            return new BCTokenWebSocketManagerImpl(context, environment, null, null, tokenState,
                    paymentCallback);
        }

        public static BCTokenWebSocketManager create(Context context, BCTokenManager.Environment environment,
                                        String appUrlName, BCDomain domain, TokenState tokenState,
                                        BCTokenWebSocketPaymentCallback paymentCallback) {
            return new BCTokenWebSocketManagerImpl(context, environment, appUrlName, domain, tokenState,
                    paymentCallback);
        }
    }
}
