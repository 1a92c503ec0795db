/*
 * Holds one map marker's position and display data without depending on a map provider; type
 * records the provider and marker keeps that provider's own object.
 */
package com.zalrelio.map_commons.model

import android.graphics.Bitmap
import com.zalrelio.map_commons.utils.ServiceType

/**
 * Only latitude and longitude are required; every other field defaults to null.
 */
data class KlMarker(
    val icon: Bitmap? = null,
    var type: ServiceType? = null,
    val marker: Any? = null,
    val latitude: Double,
    val longitude: Double,
    var tag: Any? = null,
    var title: String? = null,
    var snippet: String? = null,
    var alpha: Float? = null,
    var zIndex: Float? = null,
    val klBitmapDescriptor: KlBitmapDescriptor? = null
)
