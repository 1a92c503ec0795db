/*
 * Runs the full Xtra prefetch in the background. The manager enqueues the request from
 * createWorkRequest under WORK_NAME. doWork calls prefetchAll and turns any exception into a retry
 * until the attempt limit is reached, then into a failure.
 */
package com.zalrelio.xtra.data.prefetch

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.zalrelio.xtra.domain.prefetch.XtraDataPrefetcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@StabilityInferred(parameters = 0)
@HiltWorker
class XtraDataPrefetchWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val dataPrefetcher: XtraDataPrefetcher
) : CoroutineWorker(context, params) {

    companion object {
        const val WORK_NAME = "xtra_data_prefetch"

        private const val MAX_RETRIES = 3

        /**
         * The work only starts when a network is connected. The backoff settings stay at
         * WorkManager's defaults.
         */
        fun createWorkRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequestBuilder<XtraDataPrefetchWorker>()
                .setConstraints(constraints)
                .build()
        }
    }

    /**
     * No exception escapes this method: it always returns success, retry or failure.
     */
    override suspend fun doWork(): Result {
        try {
            dataPrefetcher.prefetchAll()
            return Result.success()
        } catch (e: Exception) {
            // Falls through to retry or failure below
        }

        // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and attempt 3 fails, giving at
        // most four runs per request.
        return if (runAttemptCount < MAX_RETRIES) {
            Result.retry()
        } else {
            Result.failure()
        }
    }
}
