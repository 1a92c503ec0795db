package com.zalrelio.common.facade

/**
 * Sends events to the experimentation service.
 */
interface OptimizelyTrackingFacade {
    fun trackEvent(event: String, attributes: Map<String, Any>)
}
