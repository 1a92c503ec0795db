/*
 * Outline for a CircleImageView: the background outline when circular transformation is disabled,
 * otherwise a rounded rect over the rounded-out border bounds.
 */
package com.calbedex.android_sdk.ui.view

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

internal class CircleOutlineProvider(private val circleImageView: CircleImageView) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        if (circleImageView.mDisableCircularTransformation) {
            BACKGROUND.getOutline(view, outline)
        } else {
            val bounds = Rect()
            circleImageView.borderBounds.roundOut(bounds)
            // Radius is half the width, so 96 pixels wide gives 48.
            outline.setRoundRect(bounds, bounds.width() / 2.0f)
        }
    }
}
