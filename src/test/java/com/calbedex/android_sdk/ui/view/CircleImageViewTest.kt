package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import com.calbedex.android_sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The story's round image as it is drawn: a red image inside a black border.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CircleImageViewTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The colour [x] px from the left, halfway down the view drawn at 100 x 100 px. */
    private fun CircleImageView.colourAt(x: Int): Int {
        setImageDrawable(ColorDrawable(Color.RED))
        layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap.getPixel(x, 50)
    }

    @Test
    fun theImageStartsInsideItsBorderAfterTheBorderPadding() {
        // A story item sets the padding first, then the border: the border's stroke covers 5 to 15 px.
        val story = CircleImageView(context).apply { itemBorderPadding = 10f; borderWidth = 10 }
        assertNotEquals(Color.RED, story.colourAt(22))
        assertEquals(Color.RED, story.colourAt(27))

        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.civ_border_width, "10px").build()
        assertEquals(Color.RED, CircleImageView(context, attrs).colourAt(17))
    }
}
