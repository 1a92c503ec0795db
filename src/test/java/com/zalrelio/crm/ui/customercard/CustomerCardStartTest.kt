package com.zalrelio.crm.ui.customercard

import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The customer card from the start (testsupport/AppStart): a signed-in loyalty customer's card button opens the card,
 * which shows the customer's QR code, which a till reads as the card number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerCardStartTest {

    @Test
    fun theCardButtonShowsTheCustomersCardWithItsNumberAsQrCode() = AppStart().use { start ->
        start.signedIn()
        val main = start.toMain()
        start.openCustomerCard(main)
        start.settle()
        start.save(main, "customer-card")

        val viewModel = ViewModelProvider(main)[CustomerCardViewModel::class.java]
        var qr: Bitmap? = null
        start.waitFor("the card's QR code") { qr = viewModel.qrCodeBitmap.value; qr != null }
        val code = qr!!.copy(Bitmap.Config.ARGB_8888, false).let { bitmap ->
            // the code is drawn on a transparent background: a till's scanner sees it on white
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val onWhite = pixels.map { if (android.graphics.Color.alpha(it) < 128) android.graphics.Color.WHITE else it }.toIntArray()
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, onWhite)))).text
        }
        assertTrue(code, code.contains("4001"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
