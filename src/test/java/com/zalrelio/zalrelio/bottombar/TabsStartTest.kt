package com.zalrelio.zalrelio.bottombar

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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
 * The bottom bar's tabs, from the start: tapping a tab's item makes the main nav host show the tab's graph (the root
 * module's menu id, which NavigationUI navigates to) with that graph's first screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TabsStartTest {

    @Test
    fun eachTabOpensItsGraph() = AppStart().use { start ->
        // the marketplace tab's back end: without a marketplace session its home goes back to the home tab
        stubserver.handlers.MarketplaceHandler().register()
        val main = start.toMain()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val opened = mutableMapOf<String, String?>()
        for (i in 0 until bar.menu.size()) {
            val item = bar.menu.getItem(i)
            val tab = main.resources.getResourceEntryName(item.itemId)
            opened[tab] = runCatching {
                main.findViewById<View>(item.itemId).performClick()
                start.settle()
                start.save(main, "tab-$tab")
                host.navController.currentDestination?.parent?.let { main.resources.getResourceEntryName(it.id) }
            }.getOrElse { it.stackTraceToString().take(1500) }
        }
        val tabs = listOf("home_nav_graph", "offer_root", "marketplace_root", "profile_root")
        assertEquals(tabs.associateWith { it }, opened.filterKeys { it in tabs })
    }
}
