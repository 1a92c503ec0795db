/*
 * Rotates ViewPager2 pages like cube faces and hides pages more than one position away.
 */
package com.calbedex.android_sdk.ui.slider

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class CubeOutTransformer(private val isDirectionRTL: Boolean = false) : ViewPager2.PageTransformer {

    private val distanceMultiplier = 8.0f

    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = distanceMultiplier * page.height
        page.run {
            // Pages at a negative position, or a positive one in RTL, pivot on their right edge.
            // For example, position -0.5 gives rotationY -45, or 45 in RTL.
            pivotX = if ((isDirectionRTL && position > 0.0f) || (!isDirectionRTL && position < 0.0f)) width.toFloat() else 0.0f
            pivotY = height / 2f
            alpha = if (position in -1f..1f) 1f else 0f
            if (position in -1f..1f) {
                rotationY = (if (isDirectionRTL) -90 else 90) * position
            }
        }
    }
}
