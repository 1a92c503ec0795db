/*
 * Stand-in for the snowfall library's SnowfallView (com.jetradarmobile:android-snowfall, not served by the
 * registry). A view that draws white flakes falling from the top and starting again from the top once they
 * leave the bottom, while it is shown.
 */
package com.jetradarmobile.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val flakes = Array(FLAKES) { floatArrayOf(Random.nextFloat(), Random.nextFloat(), 2f + Random.nextFloat() * 4f) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        for (flake in flakes) {
            flake[1] += flake[2] / height
            if (flake[1] > 1f) {
                flake[0] = Random.nextFloat()
                flake[1] = 0f
            }
            canvas.drawCircle(flake[0] * width, flake[1] * height, flake[2], paint)
        }
        if (isShown) postInvalidateOnAnimation()
    }

    private companion object {
        const val FLAKES = 60
    }
}
