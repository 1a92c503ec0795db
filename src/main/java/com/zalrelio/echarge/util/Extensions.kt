package com.zalrelio.echarge.util

import com.google.android.gms.maps.model.LatLngBounds
import com.zalrelio.map_commons.factory.KlMap
import com.zalrelio.map_commons.model.KlBitmapDescriptor
import eu.solratec.schwarz.emobility.maps.model.BitmapDescriptor

/**
 * The visible Google Maps region.
 */
fun KlMap?.getVisibleRegionBounds(): LatLngBounds? =
    this?.getProjection()?.visibleRegion?.visibleRegionBounds

/**
 * Kotlin's function to map the bitmapDescriptor into KLBitmapDescriptor
 * @return KlBitmapDescriptor
 */
fun BitmapDescriptor.toKlBitmapDescriptor(): KlBitmapDescriptor =
    when (this) {
        is BitmapDescriptor.Image -> KlBitmapDescriptor.KlBitmap(this.bitmap)
        is BitmapDescriptor.Resource -> KlBitmapDescriptor.Resource(this.resourceId)
    }
