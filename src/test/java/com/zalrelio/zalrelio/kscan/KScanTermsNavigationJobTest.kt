/*
 * Checks that KScanModule's navigation helper opens the terms URL in the generic web view. A
 * NavController is built on a bare test navigator, with a graph holding a scan destination and a
 * web-view destination. The scan destination has the app's action to the web view, so the helper's
 * navigate can only arrive there through that action. The test then reads the arguments it passed.
 */
package com.zalrelio.zalrelio.kscan

import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.zalrelio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The self-scanning screen's terms as the app's KScanModule hands their navigation to it: the
 * terms URL opens in the app's generic web view with its title, back icon and no padding.
 */
@RunWith(RobolectricTestRunner::class)
class KScanTermsNavigationJobTest {

    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun `the terms open in the generic web view`() {
        val controller = NavController(ApplicationProvider.getApplicationContext())
        val screens = ScreenNavigator()
        controller.navigatorProvider.addNavigator(screens)
        // Generated ids stand apart from the app's resource ids, so reaching this destination
        // means the action below was taken.
        val webView = android.view.View.generateViewId()
        val scan = screens.createDestination().apply {
            id = android.view.View.generateViewId()
            putAction(R.id.action_kScanFragment_to_genericWebViewFragment, NavAction(webView))
        }
        controller.setGraph(NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = R.id.k_scan_nav_graph
            addDestination(scan)
            addDestination(screens.createDestination().apply { id = webView })
            // The controller starts on the scan destination, where the action to the web view is
            // defined.
            setStartDestination(scan.id)
        }, null)

        KScanModule().provideKScanNavigationHelper().navigate(controller, "https://terms.test/mss")

        assertEquals(webView, controller.currentDestination!!.id)
        val args = controller.currentBackStackEntry!!.arguments!!
        assertEquals("https://terms.test/mss", args.getString(KScanNavigationHelper.URL_KEY))
        // The title is passed as a string resource id, not as text.
        assertEquals(R.string.mss2_tnc_web_view_header, args.getInt(KScanNavigationHelper.TOOLBAR_TITLE_KEY))
        assertTrue(args.getBoolean(KScanNavigationHelper.OPENED_WITH_NAV))
        assertEquals(0, args.getInt(KScanNavigationHelper.TOOLBAR_PADDING))
    }
}
