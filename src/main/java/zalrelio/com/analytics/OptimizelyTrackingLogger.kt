package zalrelio.com.analytics

/**
 * The listener BaseAnalyticsTracker hands each Optimizely event to (after the event went to Optimizely itself).
 * OptimizelyModule provides it; the app's component hands it out through OptimizelyTrackingEntryPoint.
 */
interface OptimizelyTrackingLogger : EventListener

/** The name OptimizelyModule builds the logger under: OptimizelyEventTracker (events mirrored to analytics on staging flavors). */
internal typealias OptimizelyStagingTrackingLoggerImpl = OptimizelyEventTracker
