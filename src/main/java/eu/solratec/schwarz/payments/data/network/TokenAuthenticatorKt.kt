/*
 * Helpers that read, increment and limit the header-carried retry count.
 */
@file:JvmName("TokenAuthenticatorKt")

package eu.solratec.schwarz.payments.data.network

import okhttp3.Response

internal const val RETRY_COUNT_HEADER_NAME = "RequestRetryCount"
private const val NUMBER_OF_RETRIES = 1

internal fun Response.getRetryCount(): Int =
    this.request.header(RETRY_COUNT_HEADER_NAME)?.toInt() ?: 0

internal fun Int.toRetryHeaderValue(): String = (this + 1).toString()

internal fun Int.canRetry(): Boolean = this < NUMBER_OF_RETRIES
