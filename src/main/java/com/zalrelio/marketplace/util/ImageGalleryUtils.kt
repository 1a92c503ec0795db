package com.zalrelio.marketplace.util

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.ui.energy.CallerTab

/**
 * Directions into the marketplace image gallery for a single image (an energy label or a product data sheet),
 * as the energy views open it.
 */
object ImageGalleryUtils {

    /** The gallery's default close button (ImageGalleryActivity's CLOSE_BUTTON_DEFAULT_TYPE). */
    private const val CLOSE_BUTTON_DEFAULT_TYPE = 0

    /** The gallery showing [url] as its only image, opened on it; [callerTab] is the tab the image is opened from. */
    @Suppress("UNUSED_PARAMETER")
    fun getLaunchGalleryNavDirection(url: String, callerTab: CallerTab = CallerTab.MARKETPLACE): NavDirections =
        NavGraphDirections.actionLaunchImageGallery(arrayOf(url), CLOSE_BUTTON_DEFAULT_TYPE, 0)
}
