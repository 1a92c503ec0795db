/*
 * Adapts a Google map's projection to CommonProjection by passing each call straight through,
 * since it already works in Google's LatLng.
 */
package com.zalrelio.map_commons.model

import android.graphics.Point
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng

/**
 * CommonProjection over the projection of a Google map.
 */
class GoogleProjection(private val projection: Projection) : CommonProjection {
    override fun toScreenLocation(latLng: LatLng): Point = projection.toScreenLocation(latLng)

    override fun fromScreenLocation(point: Point): LatLng = projection.fromScreenLocation(point)

    /**
     * A new region is built on every read from the projection's current bounds.
     */
    override val visibleRegion: CommonVisibleRegion
        get() = CommonVisibleRegion(projection.visibleRegion.latLngBounds)
}
