package com.zalrelio.mss

import android.view.View
import com.zalrelio.mss.MssStart.checkout
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.pastStoreCheck
import com.zalrelio.mss.MssStart.scanned
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.text
import com.zalrelio.mss.ui.checkout.MSSCheckoutBottomFragment
import com.zalrelio.mss.ui.checkout.MSSCheckoutTopFragment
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

/**
 * A rescan at the till: Anna's basket holds razor blades with a security tag; when she hands it to the till, the back
 * end asks for a rescan, and the checkout shows the rescan notice and asks her to confirm she has shown her basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssRescanStartTest {

    @Test
    fun aSecuredItemAsksForARescanAtTheCheckout() = AppStart().use { start ->
        val host = start.fromScanShortcut()
        val basketScreen = start.pastStoreCheck(host)
        start.scanned(host, "4000000000059")
        start.checkout(host, basketScreen)

        val top = start.shown<MSSCheckoutTopFragment>(host).requireView()
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.rescan_container).visibility)
        val bottom = start.shown<MSSCheckoutBottomFragment>(host).requireView()
        assertEquals("I have shown my basket for a rescan", bottom.text(R.id.text_checkbox))
        start.save(host, "mss-rescan")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
