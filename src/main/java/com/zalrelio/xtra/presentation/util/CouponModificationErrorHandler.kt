/*
 * Turns failures from coupon modification calls into text for the user. parseError classifies a
 * Throwable by its exception type and, for HTTP failures, by the error code in the response body.
 * mapErrorToMessage then picks a string resource or a server-supplied message for that
 * classification. handleError runs both steps, while parseErrorForAdvancedHandling returns only
 * the classification.
 */
package com.zalrelio.xtra.presentation.util

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.xtra.R
import com.zalrelio.crm.infrastructure.rest.ErrorBodyParser
import java.net.UnknownHostException

class CouponModificationErrorHandler @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Error codes that mark a loyalty error. Any other code read from an HTTP error body leads to
     * MODIFICATION_FAILED.
     */
    companion object {
        // Specific error codes
        const val NOT_ENOUGH_LOYALTY_POINTS = 29
        const val INVALID_EXCHANGE_RULE_NUMBER = 30
        const val NO_ASSIGNED_EXCHANGE_RULE_NUMBER = 31
        const val COUPON_RE_TOUR_LOCKED = 38
        const val FIRST_X_CUSTOMERS_ERROR_CODE = 40
    }

    /**
     * serverMessage is set only for HTTP errors, and errorCode only for HTTP errors and the local
     * loyalty-points case. fallbackMessage holds the raw error body for HTTP errors and the
     * exception message otherwise.
     */
    data class ParsedError(
        val type: ErrorType,
        val errorCode: Int?,
        val serverMessage: String?,
        val fallbackMessage: String?
    )

    enum class ErrorType {
        NO_INTERNET,
        LOYALTY_ERROR,
        MODIFICATION_FAILED,
        GENERIC_ERROR
    }

    private fun parseError(error: Throwable): ParsedError {
        // Branches are tried in order, so an exception that matches an earlier type never reaches
        // the message-based RuntimeException check.
        return when (error) {
            is UnknownHostException -> ParsedError(
                type = ErrorType.NO_INTERNET,
                errorCode = null,
                serverMessage = null,
                fallbackMessage = error.message
            )

            is HttpUnhandledException -> {
                val parser = ErrorBodyParser(error.errorBody)
                val parsedErrorCode = parser.getErrorCode()
                // An empty server message becomes null, so the elvis chains in mapErrorToMessage
                // move on to the next source.
                val parsedErrorMessage = parser.getErrorMessage().takeIf { it.isNotEmpty() }

                // For example, a body with code 38 gives LOYALTY_ERROR and one with code 12 gives
                // MODIFICATION_FAILED.
                val errorType = when (parsedErrorCode) {
                    COUPON_RE_TOUR_LOCKED,
                    FIRST_X_CUSTOMERS_ERROR_CODE,
                    NO_ASSIGNED_EXCHANGE_RULE_NUMBER,
                    INVALID_EXCHANGE_RULE_NUMBER,
                    NOT_ENOUGH_LOYALTY_POINTS -> ErrorType.LOYALTY_ERROR

                    else -> ErrorType.MODIFICATION_FAILED
                }

                ParsedError(
                    type = errorType,
                    errorCode = parsedErrorCode,
                    serverMessage = parsedErrorMessage,
                    fallbackMessage = error.errorBody
                )
            }

            // Raised by the view models themselves when a locked buyable coupon is to be activated.
            is RuntimeException if error.message == "NOT_ENOUGH_LOYALTY_POINTS" -> ParsedError(
                type = ErrorType.LOYALTY_ERROR,
                errorCode = NOT_ENOUGH_LOYALTY_POINTS,
                serverMessage = null,
                fallbackMessage = error.message
            )

            else -> ParsedError(
                type = ErrorType.GENERIC_ERROR,
                errorCode = null,
                serverMessage = null,
                fallbackMessage = error.message
            )
        }
    }

    private fun mapErrorToMessage(parsedError: ParsedError): String {
        return when (parsedError.type) {
            // The exception message kept in fallbackMessage is not shown for this type.
            ErrorType.NO_INTERNET -> {
                context.getString(R.string.loyalty_coupon_no_internet_error_title)
            }

            ErrorType.LOYALTY_ERROR -> {
                // Codes 29, 38 and 40 have fixed strings, while 30 and 31 fall to the else branch.
                // For example, code 30 with an empty server message shows the raw error body
                // unchanged.
                when (parsedError.errorCode) {
                    NOT_ENOUGH_LOYALTY_POINTS -> {
                        context.getString(R.string.error_not_enough_loyalty_points)
                    }

                    COUPON_RE_TOUR_LOCKED -> {
                        context.getString(R.string.error_coupon_re_tour_locked)
                    }

                    FIRST_X_CUSTOMERS_ERROR_CODE -> {
                        context.getString(R.string.first_x_customers_error_message)
                    }

                    else -> {
                        // Fall back to server message, fallback message or generic title
                        parsedError.serverMessage
                            ?: parsedError.fallbackMessage
                            ?: context.getString(R.string.general_error_title)
                    }
                }
            }

            // The server message is preferred. The raw body is shown only if it does not contain
            // {"errorCode", so a body such as {"errorCode":12} with an empty message yields the
            // generic title.
            ErrorType.MODIFICATION_FAILED -> {
                parsedError.serverMessage
                    ?: parsedError.fallbackMessage?.takeIf { errorBody ->
                        val isLikelyJson = errorBody.trim().contains("{\"errorCode\"")
                        !isLikelyJson
                    }
                    ?: context.getString(R.string.general_error_title)
            }

            // Messages of unrecognised exceptions are never shown to the user.
            ErrorType.GENERIC_ERROR -> {
                context.getString(R.string.general_error_title)
            }
        }
    }

    fun handleError(error: Throwable): String {
        val parsedError = parseError(error)
        return mapErrorToMessage(parsedError)
    }

    /**
     * Exposes the classification so callers can act on type or errorCode rather than only on the
     * text.
     */
    fun parseErrorForAdvancedHandling(error: Throwable): ParsedError {
        return parseError(error)
    }
}
