/*
 * Binds QRCardView_ instances and inspects the BitmapDrawable in image_barcode. A non-blank value
 * must yield an ARGB_8888 bitmap as wide as loyalty_barcode_width, transparent at its corner and
 * holding black pixels. A blank value must leave no bitmap. codeOf gives null when the image has
 * no drawable, and the blank case relies on that.
 */
package com.zalrelio.uicore.commonview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.uicore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer card's QR card draws the code it is bound to, black on transparent, at the card's code size. */
@RunWith(RobolectricTestRunner::class)
class QRCardViewTest {

    // The app's screens are MaterialComponents themed, which the card view requires.
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    private fun codeOf(card: QRCardView) = card.findViewById<ImageView>(R.id.image_barcode).drawable as BitmapDrawable?

    @Test
    fun theBoundValueIsShownAsAQrCodeOfTheCardsSize() {
        val card = QRCardView_.build(context)
        card.bind("4711-0815", "4711 0815", "Jo Doe", 5)

        val code = codeOf(card)!!.bitmap
        assertEquals(context.resources.getDimensionPixelOffset(R.dimen.loyalty_barcode_width), code.width)
        assertEquals(Bitmap.Config.ARGB_8888, code.config)
        assertEquals(Color.TRANSPARENT, code.getPixel(0, 0))
        // Copies all pixels row by row into one array, using the bitmap width as stride, so
        // contains can search them for black.
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        assertTrue(pixels.contains(Color.BLACK))
    }

    @Test
    fun aBlankValueShowsNoCode() {
        val card = QRCardView_.build(context)
        // A single space counts as blank, and a null display number is accepted.
        card.bind(" ", null, "Jo Doe", 0)

        assertNull(codeOf(card)?.bitmap)
    }
}
