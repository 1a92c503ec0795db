package com.zalrelio.xtra.data.util

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

private const val TAG = "NetworkBoundResource"

/**
 * Serves data from the local store and refreshes it from the back end when it is stale: the first
 * stored value decides through [shouldFetch]; a successful answer is mapped and saved (replacing the
 * stored data), a failed one leaves the stored data as it is; then the store's flow is emitted.
 */
fun <R, D> networkBoundResourceWithStaleness(
    dispatcher: CoroutineDispatcher,
    fetchFromRemote: suspend () -> Response<R>,
    mapFromRemote: suspend (R?) -> D,
    clearWithSave: suspend (D) -> Unit,
    shouldFetch: suspend (D?) -> Boolean,
    dbFetchFlow: () -> Flow<D>,
): Flow<D> = flow {
    val cached = dbFetchFlow().firstOrNull()
    if (shouldFetch(cached)) {
        try {
            val response = fetchFromRemote()
            if (response.isSuccessful) {
                clearWithSave(mapFromRemote(response.body()))
            } else {
                Log.e(TAG, "Refresh failed with HTTP ${response.code()}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Refresh failed", e)
        }
    }
    emitAll(dbFetchFlow())
}.flowOn(dispatcher)
