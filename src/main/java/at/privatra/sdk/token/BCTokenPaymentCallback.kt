package at.privatra.sdk.token

interface BCTokenPaymentCallback {
    /**
     * Requests the confirmation of a merchant token.
     *
     * @param cardId uuid of the card that is tried to be used
     * @param identifier id of the request
     * @param amount amount of the payment
     * @param currencyCode ISO currency code
     * @param currencySymbol symbol of the currency
     * @param merchant name of the merchant
     * @param merchantToken the merchant token
     */
    @Throws(BCTokenException::class)
    fun onRequestMerchantTokenConfirmation(
        cardId: String?,
        identifier: Long,
        message: String?,
        amount: Int,
        currencyCode: String?,
        currencySymbol: String?,
        merchant: String?,
        merchantToken: String?)

    /**
     * Delivers the merchant token message produced by the backend.
     *
     * @param merchantTokenMessage The merchant token message, may be null
     */
    @Throws(BCTokenException::class)
    fun onMerchantTokenUpdate(merchantTokenMessage: BCMerchantTokenMessage?)

    /**
     * The user has started a payment.
     */
    fun onRequestPaymentConfirmation(
        card_id: String?,
        identifier: Long, tokenRequired: Boolean,
        amount: Int,
        currencyCode: String?,
        currencySymbol: String?,
        merchant: String?,
        acceptTips: Boolean,
        tips: IntArray?,
        transactionType: BCTransactionType?,
        currencyExchangeJson: String?)

    /**
     * The user has successfully completed the payment.
     *
     * @param transactionId The transaction id
     */
    fun onPaymentDidSucceed(
        card_id: String?,
        amount: Int,
        currencyCode: String?,
        currencySymbol: String?,
        merchant: String?,
        transactionId: String?,
        currencyExchangeJson: String?)

    /**
     * The user canceled the payment or the payment failed.
     *
     * @param transactionId The transaction id
     * @param merchant Name of the merchant
     */
    fun onPaymentDidFail(
        card_id: String?,
        amount: Int,
        currencyCode: String?,
        currencySymbol: String?,
        merchant: String?,
        transactionId: String?,
        currencyExchangeJson: String?)

    /**
      * A notification for the card was received
      *
      * @param card_id Id of the notified card
      * @param identifier Id of the received notification
      * @param title Title of the notification
      * @param message Body of the received notification
      * @param notificationType type of the notification
      */
    fun onReceiveNotification(
        card_id: String?,
        identifier: Long,
        title: String?,
        message: String?,
        notificationType: BCNotificationType?)

    /**
     * Notifies about a token that's been burned
     *
     * @param token Token reference
     * @param isFinal true if this was the last remaining token
     */
    fun onTokenBurned(
        token: String?,
        isFinal: Boolean)

    /**
     * A DMS authorization event for a transaction
     *
     * @param dmsEvent A transaction with a registered transactionId was received
     */
    @Throws(BCTokenException::class)
    fun onDMSAuthorization(
        dmsEvent: BCTokenDMSEvent)

    /**
     * Recurring token confirmation request which needs to be piped into renewRecurringToken
     *
     * @param payload The encoded payload, to be piped into the PrivaTra backend
     */
    fun onRecurringTokenConfirmationRequest(payload: String)

    /**
     * Invoked when the recurring token confirmation times out
     *
     * @param payload The encoded payload, to be piped into the PrivaTra backend
     */
    fun onRecurringTokenConfirmationTimeout(payload: String)
}
