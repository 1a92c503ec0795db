/*
 * On each page selection, passes the zero-based position and the adapter's item count, or 0 with
 * no adapter, to updatePageIndicator.
 */
package com.zalrelio.marketplace.ui.gallery

import androidx.viewpager2.widget.ViewPager2

internal class ImageGalleryPageChangeCallback(
    private val images: ViewPager2,
    private val activity: ImageGalleryActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.updatePageIndicator(position, images.adapter?.itemCount ?: 0)
    }
}
