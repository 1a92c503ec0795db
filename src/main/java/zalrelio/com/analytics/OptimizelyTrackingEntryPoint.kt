package zalrelio.com.analytics

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The entry point the app's singleton component implements for the Optimizely logger; as an
 * OptimizelyLoggerProvider it is the one BaseAnalyticsTracker reads through EntryPoints.get.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface OptimizelyTrackingEntryPoint : OptimizelyLoggerProvider {
    override val optimizelyTrackingLogger: OptimizelyTrackingLogger
}
