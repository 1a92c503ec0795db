/*
 * Hilt entry point that lets classes without injection pull the Optimizely event listener from the
 * singleton graph.
 */
package zalrelio.com.analytics

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface OptimizelyLoggerProvider {
    val optimizelyTrackingLogger: EventListener
}
