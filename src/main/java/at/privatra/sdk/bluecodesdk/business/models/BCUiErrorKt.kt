/*
 * Maps any exception to a BCUiError: BCUiError instances pass through unchanged, token network
 * failures become BCUiNetworkError, and all others wrap their message, or an empty string when it
 * is null.
 */
@file:JvmName("BCUiErrorKt")

package at.privatra.sdk.bluecodesdk.business.models

import at.privatra.sdk.token.BCTokenNoNetworkException

fun Exception.map(): BCUiError {

    return when {
        this is BCUiError -> this
        this is BCTokenNoNetworkException -> BCUiNetworkError
        else -> BCUiGenericError(this.message.orEmpty())
    }
}
