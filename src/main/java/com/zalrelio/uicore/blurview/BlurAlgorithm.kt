package com.zalrelio.uicore.blurview

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.roundToInt

/**
 * Blurs the captured background bitmap of a [BlurView] in place: a box blur run over the rows and
 * then the columns, with the radius rounded to whole pixels.
 */
class BlurAlgorithm(@Suppress("UNUSED_PARAMETER") context: Context) {

    /**
     * Returns the blurred bitmap; a mutable bitmap is blurred in place, any other is copied first.
     */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val radius = blurRadius.roundToInt()
        val target = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return target
        val width = target.width
        val height = target.height
        val pixels = IntArray(width * height)
        target.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(maxOf(width, height))
        for (y in 0 until height) boxBlur(pixels, y * width, 1, width, radius, buffer)
        for (x in 0 until width) boxBlur(pixels, x, width, height, radius, buffer)
        target.setPixels(pixels, 0, width, 0, 0, width, height)
        return target
    }

    /** Nothing is held between calls. */
    fun destroy() = Unit

    private fun boxBlur(pixels: IntArray, start: Int, step: Int, count: Int, radius: Int, buffer: IntArray) {
        for (i in 0 until count) {
            var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
            for (k in maxOf(0, i - radius)..minOf(count - 1, i + radius)) {
                val p = pixels[start + k * step]
                a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                n++
            }
            buffer[i] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
        for (i in 0 until count) pixels[start + i * step] = buffer[i]
    }
}
