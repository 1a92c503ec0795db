package com.zalrelio.marketplace.ui.more

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.marketplace.DeviceCookieManager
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
        MarketplaceHandler().register()
        val main = start.toMain()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }

        start.clickOn(main, main.getString(R.string.mp_legal_info))
        start.waitFor("the marketplace's legal list") { host.navController.currentDestination?.id == R.id.marketplaceLegalFragment }
        start.save(main, "mp-legal")
        val imprint = main.getString(R.string.mp_legal_imprint)
        start.clickOn(main, imprint)
        start.waitFor("the imprint's page") { host.navController.currentDestination?.id == R.id.marketplaceWebViewFragment }
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(imprint, args.getString("title"))
        assertEquals(true, args.getString("url")?.startsWith("http") == true)
        start.save(main, "mp-legal-imprint")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun View.all(): List<View> =
        listOf(this) + (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList())

    private fun nodes(activity: Activity): List<SemanticsNode> =
        activity.window.decorView.all().filterIsInstance<RootForTest>()
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /** The innermost clickable element that shows [text], tapped. */
    private fun AppStart.clickOn(activity: Activity, text: String) {
        var target: SemanticsNode? = null
        waitFor("a tappable \"$text\"") {
            target = nodes(activity)
                .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.all().any { it.text() == text } }
                .minByOrNull { it.all().size }
            target != null
        }
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
}
