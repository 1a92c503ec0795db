/*
 * Describes an asynchronous loyalty customer fetch that reports through a callback: a start
 * notice, then a result or an error with an optional code.
 */
package com.zalrelio.common.facade

import android.content.Context

interface LoyaltyCustomerFetcherFacade {
    fun fetchAsync(
        context: Context,
        callback: BackgroundWorkerCallback,
        forceFetch: Boolean = false,
        silent: Boolean = false
    )

    interface BackgroundWorkerCallback {
        fun onStartFetch()
        fun onResult()
        fun onError(exception: Exception?, errorCode: Int? = null)
    }
}
