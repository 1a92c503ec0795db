/*
 * Builds the prefetch manager at app startup through androidx.startup. create takes the singleton
 * manager from the Hilt graph through an entry point, calls initialize on it, and returns it.
 */
package com.zalrelio.xtra.data.prefetch

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@StabilityInferred(parameters = 1)
class XtraDataPrefetchInitializer : Initializer<XtraDataPrefetchManager> {

    /**
     * Hilt does not inject this startup-created class, so it uses this entry point to read the
     * singleton manager from the application component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface XtraDataPrefetchInitializerEntryPoint {
        fun xtraDataPrefetchManager(): XtraDataPrefetchManager
    }

    override fun create(context: Context): XtraDataPrefetchManager {
        val appContext = context.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            XtraDataPrefetchInitializerEntryPoint::class.java
        )
        return entryPoint.xtraDataPrefetchManager().also { it.initialize() }
    }

    /**
     * An empty list means no other startup initializer has to run first.
     */
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
