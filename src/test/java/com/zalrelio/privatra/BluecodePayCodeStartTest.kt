package com.zalrelio.privatra

import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import com.zalrelio.privatra.BluecodeStart.backEnd
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeProfile
import com.zalrelio.privatra.BluecodeStart.coreGot
import com.zalrelio.privatra.BluecodeStart.coreSends
import com.zalrelio.privatra.BluecodeStart.mainBridge
import com.zalrelio.privatra.BluecodeStart.registeredBefore
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Bluecode pay code from the start: Anna, registered with a card on an earlier visit, opens her Bluecode profile and
 * "Pay in other shops"; the SDK's screen asks for her cards (its core's requests) and gets the card the back end keeps
 * for her wallet, with the card's offline payment codes from the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BluecodePayCodeStartTest {

    @Test
    fun payInOtherShopsShowsTheCardsCodeFromTheBackEnd() = AppStart().use { start ->
        start.bluecodeCustomer()
        val main = start.toMain()
        val host = start.bluecodeProfile(main)
        start.registeredBefore(main, "2468", card = "card-7")

        start.tap(main, "Pay in other shops")
        start.waitFor("the pay code screen") { host.navController.currentDestination?.id == R.id.privatraPartnerHolderFragment }
        val bridge = start.mainBridge()
        coreSends(bridge, 7)
        assertTrue(start.coreGot(bridge, "setOnlineCards").args[0].toString().contains("card-7"))
        coreSends(bridge, 6)
        val offline = start.coreGot(bridge, "setOfflineCards").args[0].toString()
        start.save(main, "bluecode-pay-code")

        assertTrue(offline, backEnd.offlineBarcodes.getValue("card-7").any { offline.contains(it) })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
