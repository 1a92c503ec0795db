/*
 * Stand-in for the spotlight coach-mark library (com.takusemba.spotlight), which the registry doesn't serve:
 * one highlighted place on screen, with its shape and the overlay view shown with it.
 */
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

class Target(
    val anchor: PointF,
    val shape: Shape,
    val overlay: View?,
) {
    class Builder {
        private var anchor = PointF(0f, 0f)
        private var shape: Shape = Circle(100f)
        private var overlay: View? = null

        /** The centre of the highlighted place, in pixels of the screen. */
        fun setAnchor(x: Float, y: Float): Builder = apply { anchor = PointF(x, y) }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build(): Target = Target(anchor, shape, overlay)
    }
}
