package com.zalrelio.marketplace.google_pay.util

import com.zalrelio.marketplace.google_pay.domain.model.GoogleWalletInitialisationPayload
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Both allowed-card arrays are built when this object is first accessed, so later changes to
 * PaymentNetworkConstants have no effect here.
 */
object PaymentsConfiguration {

    /**
     * Card networks accepted for card payments, taken from [PaymentNetworkConstants.supportedNetworks].
     */
    private val allowedCardNetworks = JSONArray(PaymentNetworkConstants.supportedNetworks)

    /**
     * Card authentication methods accepted for card payments, taken from
     * [PaymentNetworkConstants.supportedMethods].
     */
    private val allowedCardAuthMethods = JSONArray(PaymentNetworkConstants.supportedMethods)

    /**
     * Describe your app's support for the CARD payment method.
     *
     * The provided properties are applicable to both an IsReadyToPayRequest()
     * and a PaymentDataRequest().
     */
    private fun baseCardPaymentMethod(): JSONObject = JSONObject().apply {
        put("type", "CARD")
        put("parameters", JSONObject().apply {
            put("allowedAuthMethods", allowedCardAuthMethods)
            put("allowedCardNetworks", allowedCardNetworks)
            // Billing address is off, so the FULL format below only matters if this flag is turned
            // on.
            put("billingAddressRequired", false)
            put("billingAddressParameters", JSONObject().apply {
                put("format", "FULL")
            })

        })
    }

    /**
     * Base request object carrying the Google Pay API version.
     */
    private fun baseRequest() = JSONObject().apply {
        // These two fields together select Google Pay API version 2.0, and every request built
        // here starts from them.
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    /**
     * Payment methods accepted by the app; contains only the card payment method.
     */
    internal fun getAllowedPaymentMethods(payload: GoogleWalletInitialisationPayload): JSONArray {
        val cardPaymentMethod = getCardPaymentMethod(payload)
        return JSONArray().put(cardPaymentMethod)
    }

    /**
     * Provide Google Pay API with information about the accepted card payment method.
     */
    internal fun getCardPaymentMethod(payload: GoogleWalletInitialisationPayload): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod()
        // Only payment data requests get the tokenization block; isReadyToPayRequest uses the base
        // card method without it.
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenSpecification(payload))
        return cardPaymentMethod
    }

    /**
     * Gateway Integration: Identify your gateway and your app's gateway merchant identifier.
     *
     * The Google Pay API response will return an encrypted payment method capable
     * of being charged by a supported gateway after payer authorization.
     */
    internal fun getGatewayTokenSpecification(googleWalletPayload: GoogleWalletInitialisationPayload): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject(mapOf(
                "gateway" to googleWalletPayload.gateway,
                "gatewayMerchantId" to googleWalletPayload.gatewayMerchantId
            )))
        }
    }

    /**
     * Provide Google Pay API with the merchant name.
     *
     * @return information about the merchant.
     */
    internal fun getMerchantInfo(payload: GoogleWalletInitialisationPayload): JSONObject {
        return JSONObject().put("merchantName", payload.merchantName)
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @return information about the requested payment.
     * @throws JSONException
     */
    @Throws(JSONException::class)
    internal fun getTransactionInfo(payload: GoogleWalletInitialisationPayload): JSONObject {
        return JSONObject().apply {
            // The value is sent as a string, and its text is whatever toString gives for
            // cartValue.
            put("totalPrice", payload.cartValue.toString())
            // FINAL tells the payment sheet that this amount will not change after the payer
            // confirms.
            put("totalPriceStatus", "FINAL")
            put("countryCode", payload.countryCode)
            put("currencyCode", payload.currencyCode)
        }
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     *
     * @return payment data expected by your app.
     */
    @Throws(JSONException::class)
    fun getPaymentDataRequest(payload: GoogleWalletInitialisationPayload): JSONObject {

        return baseRequest().apply {
            put("allowedPaymentMethods", getAllowedPaymentMethods(payload))
            put("transactionInfo", getTransactionInfo(payload))
            put("merchantInfo", getMerchantInfo(payload))
            put("shippingAddressRequired", false)
        }
    }

    /**
     * Creates an IsReadyToPayRequest object using the above configuration.
     *
     * @return Google Pay API base request object, or null if it could not be built.
     */
    val isReadyToPayRequest: JSONObject?
        get() = try {
            // Each read builds a new request. It has no tokenizationSpecification because the
            // readiness check has no payload to take gateway values from.
            baseRequest()
                .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
        } catch (e: JSONException) {
            null
        }
}
