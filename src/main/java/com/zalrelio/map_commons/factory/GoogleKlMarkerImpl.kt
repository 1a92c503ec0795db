/*
 * Adapts one Google Maps marker to KlMarker: each property reads and writes the marker directly,
 * so the wrapper keeps no state and two wrappers of one marker see the same values.
 */
package com.zalrelio.map_commons.factory

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zalrelio.map_commons.model.KlBitmapDescriptor

/**
 * Wraps one Google map marker, as HuaweiKlMarkerImpl wraps a Huawei one.
 */
class GoogleKlMarkerImpl(private val googleMarker: Marker) : KlMarker {

    override fun setIcon(icon: KlBitmapDescriptor) {
        // The when covers both descriptor kinds, so it needs no else branch.
        googleMarker.setIcon(
            when (icon) {
                is KlBitmapDescriptor.KlBitmap -> BitmapDescriptorFactory.fromBitmap(icon.bitmap)
                is KlBitmapDescriptor.Resource -> BitmapDescriptorFactory.fromResource(icon.resource)
            }
        )
    }

    /**
     * Ranges from 0, fully transparent, to 1, opaque.
     */
    override var alpha: Float
        get() = googleMarker.alpha
        set(value) {
            googleMarker.alpha = value
        }

    override var position: LatLng
        get() = googleMarker.position
        set(value) {
            googleMarker.position = value
        }

    override var tag: Any?
        get() = googleMarker.tag
        set(value) {
            googleMarker.tag = value
        }

    /**
     * Markers with a higher z-index are drawn on top.
     */
    override var zIndex: Float
        get() = googleMarker.zIndex
        set(value) {
            googleMarker.zIndex = value
        }

    override fun remove() {
        googleMarker.remove()
    }
}
