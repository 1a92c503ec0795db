/*
 * Suspending contract for reporting one ad impression or click per call.
 */
package com.zalrelio.marketplace.mabaya_tracking.domain

interface MabayaTrackingRepository {
    suspend fun trackImpression(data: MabayaTrackingData)
    suspend fun trackClick(data: MabayaTrackingData)
}
