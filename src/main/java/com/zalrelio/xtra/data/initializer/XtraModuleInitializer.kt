/*
 * Androidx Startup initializer that pulls the Xtra module's objects from the Hilt application
 * graph through an entry point. It initializes the prefetch manager, starts the logout observer
 * only when the Xtra feature is enabled, and returns the prefetch manager as its startup result.
 */
package com.zalrelio.xtra.data.initializer

import android.content.Context
import androidx.startup.Initializer
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.xtra.data.observer.XtraLogoutObserver
import com.zalrelio.xtra.data.prefetch.XtraDataPrefetchManager
import dagger.hilt.android.EntryPointAccessors

class XtraModuleInitializer : Initializer<XtraDataPrefetchManager> {

    /**
     * EntryPoint interface for dependency injection in Xtra feature module.
     */
    interface XtraModuleInitializerEntryPoint {
        fun xtraDataPrefetchManager(): XtraDataPrefetchManager
        fun xtraLogoutObserver(): XtraLogoutObserver
        fun xtraFeaturesManager(): XtraFeaturesManager
    }

    override fun create(context: Context): XtraDataPrefetchManager {
        val appContext = context.applicationContext
        // Hilt resolves the entry point from the application component.
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            XtraModuleInitializerEntryPoint::class.java
        )

        val dataPrefetchManager = entryPoint.xtraDataPrefetchManager()
        // This call sits outside the try block, so an exception here escapes create.
        dataPrefetchManager.initialize()

        // Failures while starting the logout observer are ignored so initialization still completes
        try {
            val xtraLogoutObserver = entryPoint.xtraLogoutObserver()
            val xtraFeaturesManager = entryPoint.xtraFeaturesManager()
            // When the feature is disabled, the observer is obtained but never started.
            if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                xtraLogoutObserver.startObserving()
            }
        } catch (exception: Exception) {}

        return dataPrefetchManager
    }

    /**
     * An empty list means no other initializer is declared to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
