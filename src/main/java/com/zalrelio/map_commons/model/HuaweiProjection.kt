/*
 * Adapts a Huawei map's projection to CommonProjection, converting positions between Huawei's and
 * Google's LatLng on each call so callers only see Google types.
 */
package com.zalrelio.map_commons.model

import android.graphics.Point
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.Projection
import com.zalrelio.map_commons.utils.toGoogleLatLng
import com.zalrelio.map_commons.utils.toGoogleLatLngBounds
import com.zalrelio.map_commons.utils.toHuaweiLatLng

/**
 * CommonProjection over the projection of a Huawei map; positions are turned into Google's LatLng.
 */
class HuaweiProjection(private val projection: Projection) : CommonProjection {
    /**
     * The Google position is turned into Huawei's type before it is projected to screen pixels.
     */
    override fun toScreenLocation(latLng: LatLng): Point = projection.toScreenLocation(latLng.toHuaweiLatLng())

    override fun fromScreenLocation(point: Point): LatLng = projection.fromScreenLocation(point).toGoogleLatLng()

    /**
     * Each read builds a new region from the Huawei bounds converted to Google's type.
     */
    override val visibleRegion: CommonVisibleRegion
        get() = CommonVisibleRegion(projection.visibleRegion.latLngBounds.toGoogleLatLngBounds())
}
