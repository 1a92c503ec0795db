/*
 * Converts between Google LatLng coordinates and screen pixels, and exposes the visible region,
 * whichever map SDK backs it.
 */
package com.zalrelio.map_commons.model

import android.graphics.Point
import com.google.android.gms.maps.model.LatLng

interface CommonProjection {
    fun  toScreenLocation(latLng: LatLng): Point

    fun fromScreenLocation(point: Point): LatLng

    val visibleRegion: CommonVisibleRegion
}
