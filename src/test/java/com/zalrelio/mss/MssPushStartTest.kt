package com.zalrelio.mss

import com.zalrelio.mss.MssStart.mssBackEnd
import com.zalrelio.mss.MssStart.selfScanningMain
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.text
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapPush
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Self-scanning from its push: Anna, a loyalty customer whose home store offers self-scanning, gets the push whose
 * link names the trip (`kscan`); its notification's tap goes through the splash to the running main screen, whose
 * notification consumer's K-Scan case (the classic trip: no K-Scan DZ) starts the self-scanning host
 * (HomeLegacyNavigationActivity) with the entry flow, whose first screen is the store check of her home store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssPushStartTest {

    @Test
    fun theSelfScanningPushOpensTheTripsStoreCheck() = AppStart().use { start ->
        mssBackEnd()
        val main = start.selfScanningMain()
        // what the main screen started on its way there is done with
        while (shadowOf(main).nextStartedActivity != null) Unit

        start.tapPush(main, "https://www.zalrelio.de/kscan", "Scan and go", "Scan as you shop")

        val host = start.open<HomeLegacyNavigationActivity>(start.next(main))
        val check = start.shown<MSSConfirmStoreFragment>(host)
        start.save(host, "mss-push")
        assertEquals("Rathausstrasse 1\n74172 Neckarsulm", check.requireView().text(R.id.text_store_address))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
