package eu.solratec.schwarz.emobility.maps.model

import android.graphics.Bitmap

/**
 * A marker's icon: a drawable resource or a drawn bitmap (fromResource, fromBitmap).
 */
sealed class BitmapDescriptor {
    data class Resource(val resourceId: Int) : BitmapDescriptor()

    data class Image(val bitmap: Bitmap) : BitmapDescriptor()
}
