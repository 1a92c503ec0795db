/*
 * Placed-marker contract: mutable alpha, position, z-index and free-form tag, plus icon
 * replacement and removal.
 */
package eu.solratec.schwarz.emobility.maps.model

import androidx.annotation.Keep

@Keep
public interface SchwarzEmobMarker {

    public var alpha: Float

    public var position: SchwarzEmobLatLng

    public var tag: Any?

    public var zIndex: Float

    public fun remove()

    public fun setIcon(icon: BitmapDescriptor)
}
