/*
 * Counts how often a named request has failed, separately for each error code. Callers record each
 * failure, read the count to decide on a retry, and clear the request's entry to start over.
 */
package com.zalrelio.mss.networking

import androidx.annotation.StringDef

class MSSFailedRequestsManager {

    // Failure counts per request name, keyed by error code
    private val failedRequests: HashMap<String, HashMap<Int, Int>> = HashMap()

    /**
     * Source retention only, so the StringDef is checked at build time; at runtime any string is
     * accepted. FINISH_BASKET is currently the one allowed value.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(RetryableRequests.FINISH_BASKET)
    annotation class RetryableRequests {
        companion object {
            const val FINISH_BASKET = "FinishBasketRequest"
        }
    }

    /**
     * Removes counts for every error code of that request at once.
     */
    fun clearFailedRequest(@RetryableRequests request: String) {
        failedRequests.remove(request)
    }

    /**
     * Returns 0 for a request never tracked or for a code not seen.
     */
    fun getFailedCount(@RetryableRequests request: String, errorCode: Int): Int {
        val requestFailedCounts = failedRequests[request]
        return requestFailedCounts?.get(errorCode) ?: 0
    }

    /**
     * Example: tracking FINISH_BASKET with 500 twice then 404 once leaves {500=2, 404=1}, so
     * getFailedCount(FINISH_BASKET, 500) returns 2.
     */
    fun trackFailedRequest(@RetryableRequests request: String, errorCode: Int) {
        var requestFailedCounts = failedRequests[request]
        if (requestFailedCounts == null) {
            requestFailedCounts = HashMap()
            requestFailedCounts[errorCode] = 1
            failedRequests[request] = requestFailedCounts
        } else {
            val currentCount = requestFailedCounts[errorCode]
            if (currentCount == null) {
                requestFailedCounts[errorCode] = 1
            } else {
                requestFailedCounts[errorCode] = currentCount + 1
            }
        }
    }
}
