/*
 * Turns the error body of a failed CRM call into a CrmErrorResponse.
 */
package com.zalrelio.network.error

import com.google.gson.Gson
import com.zalrelio.network.rest.HttpUnhandledException
import javax.inject.Inject

/**
 * Parses the error body of crm calls
 */
class CrmNetworkErrorParser @Inject constructor(private val gson: Gson) {

    /**
     * Returns null when the throwable is not an HttpUnhandledException or its body is malformed,
     * because runCatching absorbs Gson's parse exception.
     */
    fun parseError(throwable: Throwable): CrmErrorResponse? =
            runCatching { gson.fromJson((throwable as? HttpUnhandledException)?.errorBody, CrmErrorResponse::class.java) }.getOrNull()
}
