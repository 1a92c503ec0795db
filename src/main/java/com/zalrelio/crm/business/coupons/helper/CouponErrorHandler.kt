/*
 * Turns coupon request failures into user-facing snackbars and dialog exceptions. handle picks a
 * snackbar by exception type and, for HTTP failures, by the error code parsed from the response
 * body. getError maps the same cases to text, taken either from local string resources or from the
 * server's message. throwWrappedExceptionOrNull turns 403 and 429 into marketplace exceptions that
 * carry that text.
 */
package com.zalrelio.crm.business.coupons.helper

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zalrelio.crm.R
import com.zalrelio.crm.infrastructure.rest.ErrorBodyParser
import com.zalrelio.crm.ui.coupon.loyalty.MarketplaceConsentException
import com.zalrelio.crm.ui.coupon.loyalty.MarketplaceCouponLimitException
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.uicore.snackbar.UiSnackBarCallbackProvider
import java.net.UnknownHostException
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class CouponErrorHandler {
    /**
     * The codes from 29 to 40 are compared with the error code inside the response body, while 403
     * and 429 are compared with the HTTP status itself.
     */
    companion object {
        private const val NOT_ENOUGH_LOYALTY_POINTS = 29
        private const val INVALID_EXCHANGE_RULE_NUMBER = 30
        private const val NO_ASSIGNED_EXCHANGE_RULE_NUMBER = 31
        private const val FIRST_X_CUSTOMERS_ERROR_CODE = 40
        private const val COUPON_RE_TOUR_LOCKED = 38
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_TOO_MANY_REQUESTS = 429
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @RootContext
    lateinit var mContext: Context

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @Bean
    lateinit var mUiSnackBarCallbackProvider: UiSnackBarCallbackProvider

    /**
     * An exception that is neither UnknownHostException nor HttpUnhandledException falls through
     * the when and shows nothing. For the five known body codes the snackbar text comes from
     * getError, which parses the body a second time. Any other code shows the generic modify
     * failure, told whether the request was an activation.
     */
    fun handle(e: Throwable, activation: Boolean) {
        when (e) {
            is UnknownHostException -> {
                mUiSnackBarCallbackProvider.showCouponNoInternetError()
            }
            is HttpUnhandledException -> {
                val errorHandler = ErrorBodyParser(e.errorBody)
                when (errorHandler.getErrorCode()) {
                    NOT_ENOUGH_LOYALTY_POINTS -> {
                        mUiSnackBarCallbackProvider.showLoyaltyModifyCouponError(getError(e))
                    }
                    INVALID_EXCHANGE_RULE_NUMBER -> {
                        mUiSnackBarCallbackProvider.showLoyaltyModifyCouponError(getError(e))
                    }
                    NO_ASSIGNED_EXCHANGE_RULE_NUMBER -> {
                        mUiSnackBarCallbackProvider.showLoyaltyModifyCouponError(getError(e))
                    }
                    FIRST_X_CUSTOMERS_ERROR_CODE -> {
                        mUiSnackBarCallbackProvider.showLoyaltyModifyCouponError(getError(e))
                    }
                    COUPON_RE_TOUR_LOCKED -> {
                        mUiSnackBarCallbackProvider.showLoyaltyModifyCouponError(getError(e))
                    }
                    else -> mUiSnackBarCallbackProvider.showCouponModifyFailed(activation)
                }
            }
        }
    }

    /**
     * Codes 29, 38 and 40 resolve to local strings, while 30 and 31 pass on the server's own
     * message from the body. An unknown code gives the literal "Bad request", and null or any
     * other exception type gives an empty string.
     */
    fun getError(e: Throwable?): String {
        return when (e) {
            is UnknownHostException -> {
                mContext.resources.getString(R.string.loyalty_coupon_no_internet_error_title)
            }
            is HttpUnhandledException -> {
                val errorHandler = ErrorBodyParser(e.errorBody)
                when (errorHandler.getErrorCode()) {
                    NOT_ENOUGH_LOYALTY_POINTS -> {
                        mContext.resources.getString(R.string.error_not_enough_loyalty_points)
                    }
                    INVALID_EXCHANGE_RULE_NUMBER -> {
                        errorHandler.getErrorMessage()
                    }
                    NO_ASSIGNED_EXCHANGE_RULE_NUMBER -> {
                        errorHandler.getErrorMessage()
                    }
                    FIRST_X_CUSTOMERS_ERROR_CODE -> {
                        mContext.resources.getString(R.string.first_x_customers_error_message)
                    }
                    COUPON_RE_TOUR_LOCKED -> {
                        mContext.resources.getString(R.string.error_coupon_re_tour_locked)
                    }
                    else -> {
                        "Bad request"
                    }
                    }
            }
            else -> {
                ""
            }
        }
    }

    /**
     * The two marketplace refusals that the coupon screens answer with their own dialogs, as the
     * exceptions they test for: 403 (no marketplace consent) and 429 (activation limit reached).
     * Null for any other error, which the caller hands on unchanged.
     */
    fun throwWrappedExceptionOrNull(e: Throwable): Throwable? {
        // Only HttpUnhandledException carries an HTTP status, so any other throwable cannot be a
        // marketplace refusal.
        if (e !is HttpUnhandledException) return null
        // The status picks the exception, but its message comes from the body's error code via
        // getError. So a 403 whose body code is, say, 99 carries "Bad request".
        return when (e.httpCode) {
            HTTP_FORBIDDEN -> MarketplaceConsentException(getError(e))
            HTTP_TOO_MANY_REQUESTS -> MarketplaceCouponLimitException(getError(e))
            else -> null
        }
    }
}
