/*
 * Links one pagination requester to one result consumer: triggerPagination stores the consumer and
 * then runs the request, and sendResult delivers stories to that consumer once. Each setter keeps
 * only its latest callback.
 */
package com.calbedex.android_sdk.ui.event

import com.calbedex.android_sdk.db.relation.StoryWithSeen

internal object PaginationEventBus {
    private var paginationRequest: (() -> Unit)? = null
    private var paginationResult: ((ArrayList<StoryWithSeen>) -> Unit)? = null

    fun setPaginationRequest(callback: () -> Unit) {
        paginationRequest = callback
    }

    /**
     * With no request registered, the consumer just waits until sendResult or clear.
     */
    fun triggerPagination(onResult: (ArrayList<StoryWithSeen>) -> Unit) {
        paginationResult = onResult
        paginationRequest?.invoke()
    }

    fun sendResult(result: ArrayList<StoryWithSeen>) {
        val callback = paginationResult
        // Cleared before delivery, so isActive turns false and a callback stored during delivery stays.
        paginationResult = null
        callback?.invoke(result)
    }

    fun isActive(): Boolean = paginationResult != null

    fun clear() {
        paginationRequest = null
        paginationResult = null
    }
}
