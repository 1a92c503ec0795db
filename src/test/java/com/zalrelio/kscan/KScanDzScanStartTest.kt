package com.zalrelio.kscan

import com.google.zxing.BarcodeFormat
import com.zalrelio.kscan.KScanDzStart.kScanDzCart
import com.zalrelio.mss.MssStart.cameraSees
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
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
 * Scanning in the K-Scan DZ cart from the start: past the terms reminder the cart's camera sees a product's code; the
 * product goes into the cart priced by the trip's back end (SelfscanHandler), its row and the total show it, and the
 * camera pauses after the hit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KScanDzScanStartTest {

    @Test
    fun aProductTheCartsCameraSeesGoesIntoTheCartWithItsPrice() = AppStart().use { start ->
        val main = start.kScanDzCart()

        start.cameraSees("4000000000011", BarcodeFormat.CODE_128)

        start.node(main, "the product's row") { it.text() == "Milk 1 l" }
        start.node(main, "the cart's total") { it.text() == "1.19" }
        val scan = main.getString(R.string.mss2_cart_camera_scan_button)
        start.node(main, "the camera paused after the hit") { it.text() == scan }
        start.save(main, "kscan-dz-scan")
        // the cart the back end priced: the scanned code, once
        val item = SelfscanHandler.cartRequests.last()["items"]!!.jsonArray.single().jsonObject
        assertEquals("4000000000011", item["barcode"]!!.jsonPrimitive.content)
        assertEquals("1", item["quantity"]!!.jsonPrimitive.content)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
