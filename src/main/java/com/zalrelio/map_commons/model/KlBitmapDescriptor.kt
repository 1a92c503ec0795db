package com.zalrelio.map_commons.model

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

/**
 * Sealed, so a when over a bitmap or a drawable resource is exhaustive.
 */
sealed class KlBitmapDescriptor {

    /**
     * Bitmap descriptor based on a bitmap.
     *
     * @param bitmap the bitmap to use.
     */
    data class KlBitmap(val bitmap: Bitmap) : KlBitmapDescriptor()

    /**
     * Bitmap descriptor based on a drawable resource.
     *
     * @param resource drawable resource ID.
     */
    data class Resource(@DrawableRes val resource: Int) : KlBitmapDescriptor()
}
