package com.zalrelio.privatra

import at.privatra.sdk.token.KeystoreKeyPairs
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.privatra.ui.profile.PrivaTraProfileFragment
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
 * Bluecode from the start: Anna, signed in, with a German home store that offers mobile payment (PrivaTraAvailableUseCase:
 * a Bluecode country and the store's MobilePayment feature) taps the profile's pay item; the profile graph's action leads
 * to privatra_nav_graph, whose first screen is the Bluecode profile (not registered yet), which starts the Bluecode SDK.
 * The SDK gets the Application from its App Startup Initializer, run by the manifest's InitializationProvider, which
 * Android (and testsupport/AppStart) creates at the process's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivatraStartTest {

    @Test
    fun theProfilesBluecodeItemOpensTheBluecodeProfile() = AppStart().use { start ->
        start.signedIn()
        // the device's keystore, where the SDK keeps its keys (the in-memory keystore of the tests)
        KeystoreKeyPairs.install()
        start.network.putStore("DE0001", mapOf("name" to "Neckarsulm Rathausstrasse", "city" to "Neckarsulm",
            "zipcode" to "74172", "street" to "Rathausstrasse 1", "country" to "DE", "latitude" to 49.19,
            "longitude" to 9.22, "searchKeywords" to "neckarsulm rathausstrasse",
            "features" to listOf("LoyaltyProgram", "LoyaltyCoupons", "MobilePayment")))
        val main = start.toMain()
        val host = start.openProfile(main)
        start.tapProfileItem(main, "PRIVATRA")
        start.waitFor("the Bluecode profile") { host.navController.currentDestination?.id == R.id.privaTraProfileFragment }
        start.waitFor("the Bluecode profile's screen") {
            host.childFragmentManager.primaryNavigationFragment is PrivaTraProfileFragment
        }
        start.save(main, "privatra-profile")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
