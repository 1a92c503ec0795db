package com.zalrelio.echarge.util

import com.google.android.gms.maps.model.LatLngBounds
import com.zalrelio.map_commons.factory.KlMap
import com.zalrelio.map_commons.model.KlBitmapDescriptor
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobBitmapDescriptor

/**
 * The visible Google Maps region.
 */
fun KlMap?.getVisibleRegionBounds(): LatLngBounds? =
    this?.projection?.visibleRegion?.visibleRegionBounds

/**
 * Kotlin's function to map the bitmapDescriptor into KLBitmapDescriptor
 * @return KlBitmapDescriptor
 */
fun SchwarzEmobBitmapDescriptor.toKlBitmapDescriptor(): KlBitmapDescriptor =
    when (this) {
        is SchwarzEmobBitmapDescriptor.SchwarzEmobBitmap -> KlBitmapDescriptor.KlBitmap(this.title)
        is SchwarzEmobBitmapDescriptor.Resource -> KlBitmapDescriptor.Resource(this.id)
    }
