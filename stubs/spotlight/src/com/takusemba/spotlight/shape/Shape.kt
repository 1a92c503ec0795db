/*
 * Stand-in for the spotlight coach-mark library's shapes (com.takusemba.spotlight.shape), not served here.
 */
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

/** The hole cut into the dimmed background around a target's anchor. */
interface Shape {
    /** Draws the shape at its full size times [value] (0..1) around [point]. */
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)

    /** True when (x, y) lies inside the shape drawn at full size around [point]. */
    fun contains(point: PointF, x: Float, y: Float): Boolean
}

class Circle(val radius: Float) : Shape {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, radius * value, paint)
    }

    override fun contains(point: PointF, x: Float, y: Float): Boolean {
        val dx = x - point.x
        val dy = y - point.y
        return dx * dx + dy * dy <= radius * radius
    }
}

class RoundedRectangle(val height: Float, val width: Float, val radius: Float = 0f) : Shape {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        val halfWidth = width / 2 * value
        val halfHeight = height / 2 * value
        canvas.drawRoundRect(
            RectF(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight),
            radius, radius, paint
        )
    }

    override fun contains(point: PointF, x: Float, y: Float): Boolean =
        x >= point.x - width / 2 && x <= point.x + width / 2 && y >= point.y - height / 2 && y <= point.y + height / 2
}
