package com.zalrelio.mss

import android.view.View
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.withMilkAtCheckout
import com.zalrelio.mss.data.MSSPersistenceManager_
import com.zalrelio.mss.ui.checkout.MSSCheckoutBottomFragment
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
 * The end of a self-scanning trip: at the checkout Anna ticks that she has paid at the till and taps "done"; the
 * trip's screen closes and the app forgets the trip's basket (the next trip starts a new one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssCheckoutDoneStartTest {

    @Test
    fun doneAtTheCheckoutEndsTheTrip() = AppStart().use { start ->
        val host = start.fromScanShortcut()
        start.withMilkAtCheckout(host)

        val bottom = start.shown<MSSCheckoutBottomFragment>(host).requireView()
        bottom.findViewById<View>(R.id.checkbox_checkout).performClick()
        bottom.findViewById<View>(R.id.button_done).performClick()
        start.waitFor("the trip's screen closed") { host.isFinishing }
        assertEquals(null, MSSPersistenceManager_.getInstance_(start.app).savedBasketId)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
