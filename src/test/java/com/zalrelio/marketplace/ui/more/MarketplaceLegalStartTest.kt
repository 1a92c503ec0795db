/*
 * Starts the whole app through AppStart and walks from the profile tab to the marketplace imprint.
 * After each tap it waits on the same NavHostFragment's current destination, so the steps must run
 * in order: profile, then the legal list, then the web view. save records the screen at the two
 * stops. The last check expects the app to have thrown nothing along the way.
 */
package com.zalrelio.marketplace.ui.more

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * The marketplace's legal pages from the start: the profile tab's "Marketplace legal information" (shown for a home
 * store in a marketplace country) opens the marketplace tab's legal list; its imprint entry opens the imprint's page
 * in the marketplace web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceLegalStartTest {

    @Test
    fun theProfilesMarketplaceLegalEntryOpensTheLegalListAndItsImprint() = AppStart().use { start ->
        DeviceCookieManager.install()
        // Registered before toMain, so the marketplace handler is in place before the main screen
        // exists.
        MarketplaceHandler().register()
        val main = start.toMain()
        // The navigation host inside the main activity; every wait below reads its controller.
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }

        // Taps by the visible string resource, so changing that text changes what gets tapped.
        start.tap(main, main.getString(R.string.mp_legal_info))
        start.waitFor("the marketplace's legal list") { host.navController.currentDestination?.id == R.id.marketplaceLegalFragment }
        start.save(main, "mp-legal")
        val imprint = main.getString(R.string.mp_legal_imprint)
        start.tap(main, imprint)
        start.waitFor("the imprint's page") { host.navController.currentDestination?.id == R.id.marketplaceWebViewFragment }
        // The web view destination's arguments: the title must equal the imprint entry's label.
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(imprint, args.getString("title"))
        // startsWith("http") accepts both http and https URLs; a missing url gives null and fails
        // the check.
        assertEquals(true, args.getString("url")?.startsWith("http") == true)
        start.save(main, "mp-legal-imprint")
        // Comparing with an empty list makes a failure print every exception the app threw.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
