package com.zalrelio.mss

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.zalrelio.mss.MssStart.cameraSees
import com.zalrelio.mss.MssStart.checkout
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.pastStoreCheck
import com.zalrelio.mss.MssStart.qrCode
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.text
import com.zalrelio.uicore.commonview.ItemQuantityDialog
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MssHandler

/**
 * A self-scanning trip from the start: past the store check Anna scans a litre of milk (the camera hands the scanner's
 * analyser the frame), the basket lists it with its price, she takes a second one (the quantity dialog of the basket
 * row) and the total follows; at checkout she scans the till's end-of-trip code, and the checkout screen shows the
 * code the back end issued for her basket at that till.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssScanStartTest {

    @Test
    fun aScannedProductGoesThroughTheBasketToTheTillsCheckoutCode() = AppStart().use { start ->
        val host = start.fromScanShortcut()
        val basketScreen = start.pastStoreCheck(host)
        val basket = MssHandler.baskets.values.single()

        // the milk's code before the camera: the basket lists it with its price
        start.cameraSees("4000000000011", BarcodeFormat.CODE_128)
        start.waitFor("the milk in the trip's basket") { basket.lines.singleOrNull()?.barcode == "4000000000011" }
        val rows = basketScreen.requireView().findViewById<RecyclerView>(R.id.mss_basket_list)
        start.waitFor("the basket's row") { rows.childCount == 1 && rows.getChildAt(0).text(R.id.text_price) == "1.19" }
        assertEquals("Milk 1 l", rows.getChildAt(0).text(R.id.text_product_name))
        assertEquals("1", rows.getChildAt(0).text(R.id.text_amount))
        assertEquals("1.19", basketScreen.requireView().text(R.id.total_amount))
        start.save(host, "mss-scan-basket")

        // a second one: the row's quantity opens the quantity dialog; the row and the total follow the back end's basket
        rows.getChildAt(0).findViewById<View>(R.id.text_amount).performClick()
        start.settle()
        val quantity = start.shown<ItemQuantityDialog>(host).requireView()
        quantity.findViewById<View>(R.id.add_product).performClick()
        quantity.findViewById<View>(R.id.ok_button).performClick()
        start.waitFor("two milks in the trip's basket") { basket.lines.single().quantity == 2 }
        start.waitFor("the basket's new total") { basketScreen.requireView().text(R.id.total_amount) == "2.38" }
        assertEquals("2", rows.getChildAt(0).text(R.id.text_amount))
        assertEquals("2.38", rows.getChildAt(0).text(R.id.text_price))
        start.save(host, "mss-scan-quantity")

        // checkout (once the scan's confirmation and the quantity dialog are gone): the till's end-of-trip code before
        // the camera hands the basket to that till; the checkout screen shows the code the back end issued for it
        val checkout = start.checkout(host, basketScreen)
        start.settle()
        start.save(host, "mss-scan-checkout")
        assertEquals("2270815:${basket.customerId};${basket.id}", basket.transferredBasketId)
        assertEquals(basket.transferredBasketId, qrCode(checkout.requireView().findViewById(R.id.image_barcode)))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
