/*
 * Top-level factories wrapping a resource id or a Bitmap in the matching BitmapDescriptor variant.
 */
@file:JvmName("BitmapDescriptorsKt")

package eu.solratec.schwarz.emobility.maps.model

import android.graphics.Bitmap

fun fromResource(resourceId: Int): BitmapDescriptor {
    return BitmapDescriptor.Resource(resourceId)
}

fun fromBitmap(bitmap: Bitmap): BitmapDescriptor {
    return BitmapDescriptor.Image(bitmap)
}
