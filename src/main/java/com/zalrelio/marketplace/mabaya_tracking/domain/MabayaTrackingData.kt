/*
 * Holds the tracking fields for one ad event; each field is nullable, so any of them may be
 * absent.
 */
package com.zalrelio.marketplace.mabaya_tracking.domain

data class MabayaTrackingData(
    val adInfo: String?,
    val storeHash: String?,
    val cookie: String?,
    val userId: String?,
    val platform: String?,
    val cpc: Float?,
    val locationId: String?,
    val position: Int?,
    val placement: String?,
)
