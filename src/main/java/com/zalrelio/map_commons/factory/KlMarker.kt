/*
 * Abstracts a placed map marker: its icon, stacking order, attached tag, transparency, position
 * and removal.
 */
package com.zalrelio.map_commons.factory

import com.google.android.gms.maps.model.LatLng
import com.zalrelio.map_commons.model.KlBitmapDescriptor

interface KlMarker {
    fun setIcon(icon: KlBitmapDescriptor)

    var zIndex: Float

    var tag: Any?

    var alpha: Float

    fun remove()

    var position: LatLng
}
