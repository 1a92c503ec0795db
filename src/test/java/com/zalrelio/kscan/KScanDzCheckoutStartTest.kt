package com.zalrelio.kscan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.kscan.KScanDzStart.kScanDzCart
import com.zalrelio.mss.MssStart.cameraSees
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.SelfscanHandler

/**
 * The end of a K-Scan DZ trip from the start: a product scanned in the cart, its checkout button sends the cart as an
 * order to the trip's back end (SelfscanHandler) and shows the end-of-trip code for that order and Anna's card;
 * "Done, no receipt" leads to the farewell, which reports the trip's payment to the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KScanDzCheckoutStartTest {

    @Test
    fun theCheckoutShowsTheCodeOfTheOrderSentAndTheFarewellReportsThePayment() = AppStart().use { start ->
        val main = start.kScanDzCart()
        start.cameraSees("4000000000011", BarcodeFormat.CODE_128)
        start.node(main, "the product's row") { it.text() == "Milk 1 l" }

        start.node(main, "the cart's checkout button") { it.tag() == "cartFooterCheckoutButton" }.click()
        start.settle()

        // the order the back end received: the cart's product, for Anna's card
        start.waitFor("the trip's order") { SelfscanHandler.orders.size == 1 }
        val (orderId, order) = SelfscanHandler.orders.entries.single()
        val card = LoyaltyCustomerManager_.getInstance_(start.app).loyaltyCustomerQrCardNumber
        val scanData = order["scanData"]!!.jsonObject
        assertEquals(card, scanData["loyaltyId"]!!.jsonPrimitive.content)
        assertEquals("4000000000011", scanData["items"]!!.jsonArray.single().jsonObject["barcode"]!!.jsonPrimitive.content)
        // the end of trip shows that order's code with Anna's card number below it
        start.node(main, "the end of trip's title") { it.text() == main.getString(R.string.mss2_eot_title) }
        start.node(main, "Anna's card number") { it.tag() == "customerIdText" && it.text() == card }
        start.save(main, "kscan-dz-checkout")
        assertEquals("KQR00003:$card;$orderId", qrCode(main))

        start.tap(main, main.getString(R.string.mss2_eot_no_receipt_button))
        start.node(main, "the farewell") { it.text() == main.getString(R.string.mss2_farewell_title) }
        start.waitFor("the payment reported") {
            SelfscanHandler.reports.any { it["type"]!!.jsonPrimitive.content == "PAYMENT_SUCCESSFUL" }
        }
        start.save(main, "kscan-dz-farewell")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** What the QR code on [activity]'s screen reads. */
    private fun qrCode(activity: Activity): String {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap).apply { drawColor(-1) })
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // the code's dark grey modules only, not the frame's coloured corners
        val black = IntArray(pixels.size) { i ->
            val rgb = listOf(pixels[i] shr 16 and 0xff, pixels[i] shr 8 and 0xff, pixels[i] and 0xff)
            if (rgb.max() - rgb.min() < 40 && rgb.max() < 160) 0xff000000.toInt() else -1
        }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, black)))
        return QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
    }
}
