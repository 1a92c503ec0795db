package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.CurrencyExchangeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenStateDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentConfirmationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentDto
import at.privatra.sdk.bluecodesdk.rust.dtos.ReuseableMerchantTokenRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetReuseableMerchantTokenConfirmationResultDto
import at.privatra.sdk.bluecodesdk.rust.dtos.TokenBurnedDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.eventhandler.DMSHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.ReusableMerchantTokenHandler
import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.utils.tryOrNull
import at.privatra.sdk.token.BCCard
import at.privatra.sdk.token.BCMerchantTokenMessage
import at.privatra.sdk.token.BCNotificationType
import at.privatra.sdk.token.BCTokenDMSEvent
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTokenPaymentCallback
import at.privatra.sdk.token.BCTransactionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class BCPaymentHandler(
    private val tokenManager: BCTokenManager,
    private val mainCoroutineScope: CoroutineScope,
) : KoinComponent,
    BCTokenPaymentCallback {
    /**
     * Resolved lazily through Koin on first access, so the bridge handler must be registered
     * before the first callback that reaches the bridge.
     */
    private val bridgeEventHandlerLazy: BridgeEventHandler by inject()
    val bridgeEventHandler: BridgeEventHandler
        get() = bridgeEventHandlerLazy

    /**
     * Returns null both when no card matches and when reading offlineCards throws.
     */
    private fun findCardReferenceOrNull(cardId: String?): String? {
        return tryOrNull { findCardReference(cardId) }
    }

    /**
     * Gets called if an DMSAuthorization request is send from the server
     */
    @Throws(BCTokenException::class)
    override fun onDMSAuthorization(dmsEvent: BCTokenDMSEvent) {
        val card =
            tokenManager.offlineCards.firstOrNull {
                // Only DMS authorization matches card ids ignoring case; the other callbacks
                // compare with ==, so an id differing only in case is dropped there.
                it.id.equals(dmsEvent.cardId, true)
            }
        // Events for cards not in the offline list are dropped silently, and no error reaches the
        // caller.
        if (card == null) {
            return
        }
        DMSHandler.onDMSAuthorization(
            mainCoroutineScope,
            bridgeEventHandler,
            dmsEvent,
            card.reference,
        )
    }

    /**
     * Gets called if the there is a token update
     */
    @Throws(BCTokenException::class)
    override fun onMerchantTokenUpdate(merchantTokenMessage: BCMerchantTokenMessage?) {
        if (merchantTokenMessage == null) {
            return
        }
        // A message without a state, or with a state that has no bridge mapping, is ignored
        // instead of sending a partial update.
        val state = merchantTokenMessage.state ?: return
        val mappedState = state.toDto() ?: return
        val card =
            tokenManager.offlineCards.firstOrNull {
                it.id == merchantTokenMessage.cardId
            }
        if (card == null) {
            return
        }
        val merchantState =
            MerchantTokenStateDto(
                mappedState,
                card.reference,
                merchantTokenMessage.headerMessage,
                merchantTokenMessage.footerMessage,
            )

        // Bridge calls are launched on mainCoroutineScope, so this method returns before the state
        // is delivered.
        mainCoroutineScope.launch {
            NativeJsBridge.setMerchantTokenState(
                bridgeEventHandler.mainBridge.bridge,
                merchantState.toJson(),
            )
        }
    }

    /**
     * Notifies that the payment has failed
     * [cardId] the card id of the card that was being charged
     * [amount] The amount of the payment
     * [currencyCode] the code of the used currency
     * [currencySymbol] the symbol of the used currency
     * [merchant] the name of the merchant from where the request was received
     * [detail] an extra detail to provide some info
     */
    override fun onPaymentDidFail(
        cardId: String?,
        amount: Int,
        currencyCode: String?,
        currencySymbol: String?,
        merchant: String?,
        detail: String?,
        exchangeJson: String?,
    ) {
        mainCoroutineScope.launch {
            val card =
                try {
                    tokenManager.offlineCards.firstOrNull {
                        it.id == cardId
                    }
                } catch (e: Exception) {
                    null
                }
            // Null strings are sent as empty strings, so the bridge always receives every field,
            // e.g. cardId null gives "" and not a missing key.
            val price =
                PaymentDto(
                    cardId ?: "",
                    amount.formatAmount(currencySymbol ?: "", currencyCode ?: ""),
                    merchant ?: "",
                    card?.reference ?: "",
                    detail ?: "",
                    CurrencyExchangeDto.fromJson(exchangeJson),
                )
            NativeJsBridge.paymentFailed(
                bridgeEventHandler.mainBridge.bridge,
                price.toJson(),
            )
        }
    }

    /**
     * Notifies the payment did succeed
     * [cardId] the card id of the card that was being charged
     * [amount] The amount of the payment
     * [currencyCode] the code of the used currency
     * [currencySymbol] the symbol of the used currency
     * [merchant] the name of the merchant from where the request was received
     * [detail] an extra detail to provide some info
     */
    override fun onPaymentDidSucceed(
        cardId: String?,
        amount: Int,
        currencyCode: String?,
        currencySymbol: String?,
        merchant: String?,
        detail: String?,
        exchangeJson: String?,
    ) {
        mainCoroutineScope.launch {
            val card =
                try {
                    tokenManager.offlineCards.firstOrNull {
                        it.id == cardId
                    }
                } catch (e: Exception) {
                    null
                }
            val price =
                PaymentDto(
                    cardId ?: "",
                    amount.formatAmount(currencySymbol ?: "", currencyCode ?: ""),
                    merchant ?: "",
                    card?.reference ?: "",
                    detail ?: "",
                    CurrencyExchangeDto.fromJson(exchangeJson),
                )
            NativeJsBridge.paymentSuccessful(
                bridgeEventHandler.mainBridge.bridge,
                price.toJson(),
            )
        }
    }

    /**
     * Gets called if an notification should be shown
     * [title] the title of the notification
     * [message] the message to display
     */
    override fun onReceiveNotification(
        cardId: String?,
        identifier: Long,
        title: String?,
        message: String?,
        notificationType: BCNotificationType?,
    ) {
        /* Notifications are not handled here */
    }

    /**
     * When a recurring token request is triggered from the jsSdk
     */
    override fun onRecurringTokenConfirmationRequest(payload: String) {
        // Any failure in parsing or handling the payload is swallowed, so a malformed request
        // produces no bridge event and no exception.
        tryOrNull { handleReusableTokenRequest(payload) }
    }

    /**
     * When a recurring token request timeout occurred
     */
    override fun onRecurringTokenConfirmationTimeout(payload: String) {
        // A malformed timeout payload is likewise dropped without notice.
        tryOrNull { handleReusableTokenTimeout(payload) }
    }

    /**
     * Gets called if a confirmation is required for the merchant to charge the customer
     * [cardId] the card id of the card that should get charged
     * [identifier] the unique identifier of the payment
     * [message] The message that should get shown for the payment confirmation
     * [amount] the amount to charge from the customer
     * [currencyCode] the code of the currency to charge
     * [currencySymbol] the symbol of the currency to charge
     * [merchant] the name of the merchant
     * [merchantToken] optional a merchantToken if it exists
     */
    @Throws(BCTokenException::class)
    override fun onRequestMerchantTokenConfirmation(
        cardId: String?,
        identifier: Long,
        message: String?,
        amount: Int,
        currencyCode: String?,
        currencySymbol: String?,
        merchant: String?,
        merchantToken: String?,
    ) {
        // This lookup runs on the calling thread before launching, so an exception from
        // offlineCards escapes to the caller as declared.
        val card =
            tokenManager.offlineCards.firstOrNull {
                it.id == cardId
            }
        if (card == null) {
            return
        }
        // The amount is sent twice: formatted with symbol and code for display, and as the raw
        // integer string for the bridge to parse.
        val merchantTokenRequest =
            MerchantTokenRequestDto(
                card.reference,
                merchantToken ?: "",
                amount.formatAmount(currencySymbol ?: "", currencyCode ?: ""),
                amount.toString(),
                currencyCode ?: "",
                currencySymbol ?: "",
                merchant ?: "",
                message,
            )
        mainCoroutineScope.launch {
            NativeJsBridge.setMerchantTokenRequest(
                bridgeEventHandler.mainBridge.bridge,
                merchantTokenRequest.toJson(),
            )
        }
    }

    /**
     * Gets called if an confirmation need not be done anymore
     * [cardId] the card id of the card that was waiting for confirmation
     * [identifier] the unique identifier of the payment
     * [confirmed] if the charge was confirmed
     * [amount] the amount that was supposed to get charged
     * [currencyCode] the code of the currency to charge
     * [currencySymbol] the symbol of the currency to charge
     * [merchant] the merchant that wanted to charge
     * [recurring] if this was a request to confirm a recurring payment
     * [intArray] an int array
     * [type] if the payment was Direct, Indirect or Queued
     */
    override fun onRequestPaymentConfirmation(
        cardId: String?,
        identifier: Long,
        confirmed: Boolean,
        amount: Int,
        currencyCode: String?,
        currencySymbol: String?,
        merchant: String?,
        recurring: Boolean,
        intArray: IntArray?,
        type: BCTransactionType?,
        exchangeJson: String?,
    ) {
        // The lookup runs inside the coroutine, so errors from offlineCards surface in the scope
        // and not to the caller.
        mainCoroutineScope.launch {
            val card =
                tokenManager.offlineCards.firstOrNull {
                    it.id == cardId
                }
            if (card == null) {
                return@launch
            }
            val payment =
                PaymentConfirmationDto(
                    card.reference,
                    identifier.toString(),
                    confirmed,
                    amount.formatAmount(currencySymbol ?: "", currencyCode ?: ""),
                    amount.toString(),
                    currencyCode ?: "",
                    currencySymbol ?: "",
                    merchant ?: "",
                    recurring,
                    intArray?.contentToString() ?: "",
                    type?.value ?: "",
                    CurrencyExchangeDto.fromJson(exchangeJson),
                )
            // The bridge call runs in a second coroutine on the same scope, so it is queued behind
            // any work already scheduled there rather than sent inline from the lookup.
            mainCoroutineScope.launch {
                NativeJsBridge.paymentConfirmation(
                    bridgeEventHandler.mainBridge.bridge,
                    payment.toJson(),
                )
            }
        }
    }

    /**
     * Gets called if an token was burned by the backend
     * [token] the burned token
     * [isFinal] if isFinal should get sent back to the server
     */
    override fun onTokenBurned(
        token: String?,
        isFinal: Boolean,
    ) {
        // Only isFinal is forwarded; the burned token value itself is not sent to the bridge.
        val tokenBurn = TokenBurnedDto(isFinal)
        mainCoroutineScope.launch {
            NativeJsBridge.tokenBurned(
                bridgeEventHandler.mainBridge.bridge,
                tokenBurn.toJson(),
            )
        }
    }

    private fun findCardReference(cardId: String?): String? =
        tokenManager.offlineCards
            .firstOrNull { it.id == cardId }
            ?.reference

    // ---- Reusable Token: Recurring Payments ----

    private fun handleReusableTokenRequest(payload: String) {
        // The payload's cardId is replaced by the card's reference when a matching offline card
        // exists; otherwise the raw id is passed through unchanged.
        val dto = ReuseableMerchantTokenRequestDto.toDto(payload)
        val mappedReference = findCardReferenceOrNull(dto.cardId)
        ReusableMerchantTokenHandler.onAuthorization(
            mainCoroutineScope = mainCoroutineScope,
            bridgeEventHandler = bridgeEventHandler,
            dto = dto.copy(cardId = mappedReference ?: dto.cardId),
        )
    }

    private fun handleReusableTokenTimeout(payload: String) {
        val dto = SetReuseableMerchantTokenConfirmationResultDto.toTimeoutDto(payload)
        // Same mapping as for requests, so request and timeout events use the same identifier for
        // a given card.
        val mappedReference = findCardReferenceOrNull(dto.cardId)
        ReusableMerchantTokenHandler.onTimeout(
            mainCoroutineScope = mainCoroutineScope,
            bridgeEventHandler = bridgeEventHandler,
            dto = dto.copy(cardId = mappedReference ?: dto.cardId),
        )
    }

}
