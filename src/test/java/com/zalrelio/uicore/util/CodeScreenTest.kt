package com.zalrelio.uicore.util

import android.graphics.Bitmap
import android.graphics.Color
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** What a screen showing a code (customer card, coupon) uses: the code's bitmap and a bright screen. */
@RunWith(RobolectricTestRunner::class)
class CodeScreenTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun brightness() = activity.window.attributes.screenBrightness

    @Test
    fun brightnessIsRaisedForTheCodeAndGivenBackAfterwards() {
        val brightnessManager: BrightnessManager = BrightnessManager_.getInstance_(activity)
        val before = brightness()

        brightnessManager.setMaximalBrightness(activity)
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, brightness())

        brightnessManager.setRequiredScreenBrightness(activity, 0.7f)
        assertEquals(0.7f, brightness())

        brightnessManager.restore(activity)
        assertEquals(before, brightness())
        // nothing raised: nothing to restore
        activity.window.attributes = activity.window.attributes.apply { screenBrightness = 0.3f }
        brightnessManager.restore(activity)
        assertEquals(0.3f, brightness())
    }

    @Test
    fun qrCodeIsBlackOnTransparentAndBarcodeWithoutAlphaIsBlackOnWhite() {
        val generator: BarcodeBitmapGenerator = BarcodeBitmapGenerator_.getInstance_(activity)

        val qr = generator.generateWithTransparentBackground("4711-0815", BarcodeFormat.QR_CODE, 200, 200, true)!!
        assertEquals(200, qr.width)
        assertEquals(Bitmap.Config.ARGB_8888, qr.config)
        assertEquals(Color.TRANSPARENT, qr.getPixel(0, 0))
        assertTrue(pixels(qr).contains(Color.BLACK))

        val barcode = generator.generateWithTransparentBackground("4711081512", BarcodeFormat.CODE_128, 300, 80, false)!!
        assertEquals(Bitmap.Config.RGB_565, barcode.config)
        assertEquals(Color.WHITE, barcode.getPixel(0, 0))
        assertTrue(pixels(barcode).contains(Color.BLACK))
    }

    @Test
    fun blankOrUnencodableDataGivesNoBitmap() {
        val generator = BarcodeBitmapGenerator_.getInstance_(activity)
        assertNull(generator.generateWithTransparentBackground(" ", BarcodeFormat.QR_CODE, 100, 100, true))
        assertNull(generator.generateWithTransparentBackground(null, BarcodeFormat.CODE_128, 100, 40, false))
        // EAN-13 takes digits only
        assertNull(generator.generateWithTransparentBackground("coupon", BarcodeFormat.EAN_13, 100, 40, false))
        assertNotNull(generator.generateWithTransparentBackground("400638133393", BarcodeFormat.EAN_13, 100, 40, false))
    }

    private fun pixels(bitmap: Bitmap): Set<Int> {
        val all = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(all, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return all.toSet()
    }
}
