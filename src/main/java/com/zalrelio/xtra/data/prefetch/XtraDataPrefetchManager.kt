/*
 * Starts Xtra data prefetching when the app process comes to the foreground, gated by the Xtra
 * feature flag. initialize registers a process lifecycle observer once. Each onStart of that
 * observer, and each triggerPrefetch call, enqueues the same uniquely named one-time worker, so
 * overlapping requests collapse into one pending or running job.
 */
package com.zalrelio.xtra.data.prefetch

import android.content.Context
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl

@StabilityInferred(parameters = 0)
class XtraDataPrefetchManager(
    private val context: Context,
    private val xtraFeaturesManager: XtraFeaturesManagerImpl
) {

    companion object {
        private const val TAG = "XtraDataPrefetchManager"
    }

    /**
     * WorkManager is resolved on the first scheduling, not at construction. If getInstance fails,
     * scheduleWork surfaces the error as an IllegalStateException.
     */
    private val workManager by lazy {
        try {
            WorkManager.getInstance(context)
        } catch (e: Exception) {
            throw IllegalStateException("WorkManager not available", e)
        }
    }

    private var isInitialized = false

    /**
     * Initialize the data prefetch manager
     * Registers lifecycle observer to trigger prefetch on app foreground
     */
    fun initialize() {
        if (isInitialized) return
        // This returns before isInitialized is set, so a later call can still register the
        // observer once the flag is on.
        if (!xtraFeaturesManager.isXtraFeatureEnabled()) return

        Log.d(TAG, "Registering lifecycle observer for prefetch")
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        isInitialized = true
        Log.d(TAG, "Prefetch manager initialized")
    }

    /**
     * Observer that detects when app comes to foreground
     */
    private inner class AppLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // The flag is checked again on every start because the observer stays registered even
            // if the feature is turned off later.
            if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                Log.d(TAG, "App foregrounded, scheduling work")
                scheduleWork()
            }
        }
    }

    /**
     * Manually trigger a prefetch operation
     */
    fun triggerPrefetch() {
        if (!xtraFeaturesManager.isXtraFeatureEnabled()) return

        Log.d(TAG, "Triggering scheduled prefetch")
        scheduleWork()
    }

    private fun scheduleWork() {
        Log.d(TAG, "Scheduling Xtra prefetch work")
        // With KEEP, this request is ignored while work of the same name is still enqueued or
        // running.
        workManager.enqueueUniqueWork(
            XtraDataPrefetchWorker.WORK_NAME,
            ExistingWorkPolicy.KEEP,
            XtraDataPrefetchWorker.createWorkRequest()
        )
    }
}
