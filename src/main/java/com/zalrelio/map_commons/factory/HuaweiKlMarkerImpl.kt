/*
 * Wraps a Huawei Marker behind the KlMarker interface. Every property reads and writes straight
 * through to the wrapped marker, and positions are converted between Google and Huawei LatLng on
 * each access. The wrapper keeps no state of its own, so separate wrappers around one marker
 * always see the same values.
 */
package com.zalrelio.map_commons.factory

import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.Marker
import com.zalrelio.map_commons.model.KlBitmapDescriptor
import com.zalrelio.map_commons.utils.toGoogleLatLng
import com.zalrelio.map_commons.utils.toHuaweiLatLng

class HuaweiKlMarkerImpl(
    private val huaweiMarker: Marker
) : KlMarker {

    /**
     * The when has no else branch, so it covers every KlBitmapDescriptor subtype and maps each one
     * to a Huawei descriptor.
     */
    override fun setIcon(icon: KlBitmapDescriptor) {
        huaweiMarker.setIcon(
            when (icon) {
                is KlBitmapDescriptor.KlBitmap -> BitmapDescriptorFactory.fromBitmap(icon.bitmap)
                is KlBitmapDescriptor.Resource -> BitmapDescriptorFactory.fromResource(icon.resource)
            }
        )
    }

    override var alpha: Float
        get() = huaweiMarker.alpha
        set(value) {
            huaweiMarker.alpha = value
        }

    override var position: LatLng
        get() = huaweiMarker.position.toGoogleLatLng()
        set(value) {
            huaweiMarker.position = value.toHuaweiLatLng()
        }

    override var tag: Any?
        get() = huaweiMarker.tag
        set(value) {
            huaweiMarker.tag = value
        }

    override var zIndex: Float
        get() = huaweiMarker.zIndex
        set(value) {
            huaweiMarker.zIndex = value
        }

    override fun remove() {
        huaweiMarker.remove()
    }
}
