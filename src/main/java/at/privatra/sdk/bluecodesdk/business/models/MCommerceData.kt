package at.privatra.sdk.bluecodesdk.business.models

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.injection.BCTokenDependencyProvider

/**
 * MCommerceData should be created from an intent of a received PaymentRequest or VASRequest.
 *
 */
class MCommerceData(val urlScheme: Uri) {

    enum class RequestType {
        BARCODE_REQUEST,
        PAYMENT_REQUEST,
        VAS_REQUEST;
    }

    companion object {
        private val errorNoActiveCard = BCTokenException("NO_ACTIVE_CARD")

        val ERROR_NO_ACTIVE_CARD: BCTokenException
            get() {
                return errorNoActiveCard
            }
    }

    val code: String? = urlScheme.getQueryParameter("code")


    val token: String? = urlScheme.getQueryParameter("mcomToken")


    val merchant: String? = urlScheme.getQueryParameter("merchant")


    val displayName: String? = urlScheme.getQueryParameter("displayName")


    val price: String? = urlScheme.getQueryParameter("price")


    val currencyCode: String? = urlScheme.getQueryParameter("currency")


    val xSuccess: String? = urlScheme.getQueryParameter("x-success")


    val xError: String? = urlScheme.getQueryParameter("x-error")


    val xCancel: String? = urlScheme.getQueryParameter("x-cancel")


    /**
     * @return the request type based on the available mcommerce data.
     */
    val requestType: MCommerceData.RequestType
        get() = if (urlScheme.host == "vas-request") {
            RequestType.VAS_REQUEST
        } else if (!code.isNullOrBlank()) {
            RequestType.PAYMENT_REQUEST
        } else {
            RequestType.BARCODE_REQUEST
        }

    /**
     * Completes the mCommerce integration by starting the activity of the url registered for the X-CANCEL scheme.
     *
     * @param activity the activity where the mCommerce request was started, represents the calling app
     */
    @Throws(BCTokenException::class)
    fun finishWithCancel(activity: Activity) {
        val cancelUrl = xCancel?.let { Uri.parse("$it") }
        cancelUrl?.let {

            val responseIntent = Intent(Intent.ACTION_VIEW, it)
            activity.startActivity(responseIntent)

            // Lock the token manager once the result has been handed to the calling app.
            BCTokenDependencyProvider.tokenManager.lock()
        }
    }

    /**
     * Completes the mCommerce integration by starting the activity of the url registered for the X-ERROR scheme.
     *
     * @param activity the activity where the mCommerce request was started, represents the calling app
     * @param error    the exception which caused the mCommerce process to generate an error
     */
    @Throws(BCTokenException::class)
    fun finishWithError(activity: Activity, error: BCTokenException) {
        val errorUrl =
            xError?.let { Uri.parse("$it" + if (error.message != null) "?errorCode=" + error.message else "") }
        errorUrl?.let {

            val responseIntent = Intent(Intent.ACTION_VIEW, it)
            activity.startActivity(responseIntent)

            // Lock the token manager once the result has been handed to the calling app.
            BCTokenDependencyProvider.tokenManager.lock()
        }
    }

    /**
     * Completes the mCommerce integration by starting the activity of the url registered for the X-SUCCESS scheme.
     *
     * @param activity the activity where the mCommerce request was started, represents the calling app
     * @param token    the token that will be included in the request, if not empty
     * @param barcode  the barcode that will be included in the request, if not empty
     */
    @Throws(BCTokenException::class)
    fun finishWithSuccess(activity: Activity, token: String, barcode: String) {
        val successUrl = xSuccess?.let {
            Uri.parse(
                "$it" +
                        (if (TextUtils.isEmpty(token)) "" else "?token=$token") +
                        (if (TextUtils.isEmpty(barcode)) "" else (if (TextUtils.isEmpty(token)) "?" else "&") + "barcode=" + barcode)
            )
        }
        successUrl?.let {

            val responseIntent = Intent(Intent.ACTION_VIEW, it)
            activity.startActivity(responseIntent)

            // Lock the token manager once the result has been handed to the calling app.
            BCTokenDependencyProvider.tokenManager.lock()
        }
    }
}
