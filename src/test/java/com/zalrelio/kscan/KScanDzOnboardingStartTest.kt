package com.zalrelio.kscan

import com.zalrelio.kscan.KScanDzStart.kScanDzCart
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The K-Scan DZ trip's onboarding from the start (kscan/KScanDzStart: the scan shortcut, past the terms reminder):
 * Anna's cart is empty, and its "How do I scan products?" opens the onboarding dialog, whose pages show the app's
 * texts for the trip's steps; its close button leaves the empty cart again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KScanDzOnboardingStartTest {

    @Test
    fun theEmptyCartsHowToOpensTheTripsOnboardingPages() = AppStart().use { start ->
        val main = start.kScanDzCart()

        start.tap(main, main.getString(R.string.mss2_cart_empty_body_onboarding_button))
        val first = main.getString(R.string.mss2_cart_dialog_onboarding_page_1_title)
        start.node(main, "the onboarding's first page") { it.text() == first }
        val last = main.getString(R.string.mss2_cart_dialog_onboarding_page_6_title)
        start.node(main, "the onboarding's last page") { it.text() == last }
        start.save(main, "kscan-dz-onboarding")

        start.node(main, "the onboarding's close button") { it.tag() == "closeButton" }.click()
        start.settle()
        start.waitFor("the onboarding closed") { nodes(main).none { it.text() == first } }
        assertEquals(true, nodes(main).any { it.text() == main.getString(R.string.mss2_cart_empty_body_onboarding_button) })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
