/*
 * Declares the assisted factory that Hilt's worker support uses to create XtraDataPrefetchWorker
 * from the context and parameters WorkManager passes.
 */
package com.zalrelio.xtra.data.prefetch

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters

interface XtraDataPrefetchWorkerAssistedFactory : WorkerAssistedFactory<XtraDataPrefetchWorker> {
    override fun create(context: Context, workerParameters: WorkerParameters): XtraDataPrefetchWorker
}
