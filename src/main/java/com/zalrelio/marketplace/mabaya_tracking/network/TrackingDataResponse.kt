/*
 * Wraps an optional type label and an optional MabayaData payload.
 */
package com.zalrelio.marketplace.mabaya_tracking.network

data class TrackingDataResponse(val type: String?, val data: MabayaData?)
