package com.zalrelio.mss

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.text
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.mss.ui.help.MSSHelpDialog
import com.zalrelio.mss.ui.help.MSSHelpPageFragment
import com.zalrelio.mss.ui.scanning.MSScanningFragment
import com.zalrelio.mss.ui.splitscreen.MSSplitScreenFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The self-scanning help: on the scanning screen Anna taps the toolbar's help icon; the help shows the trip's steps
 * one a page (check in, scan, ...), its second tab turns to the second step, and its close button takes her back to
 * scanning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssHelpStartTest {

    @Test
    fun theScanningScreensHelpShowsTheTripsStepsPageByPage() = AppStart().use { start ->
        val host = start.fromScanShortcut()
        start.shown<MSSConfirmStoreFragment>(host).requireView().findViewById<View>(R.id.button_yes).performClick()
        start.settle()
        start.shown<MSSplitScreenFragment>(host)

        start.node(host, "the toolbar's help icon") { it.tag() == "help_icon" }.click()
        start.settle()
        val help = start.shown<MSSHelpDialog>(host)
        val view = help.requireView()
        assertEquals(host.getString(R.string.mss_help_title), view.text(R.id.text_title))
        val pager = view.findViewById<ViewPager2>(R.id.help_view_pager)
        assertEquals(4, pager.adapter!!.itemCount)
        start.waitFor("the first step") { page(help, 0)?.text(R.id.step_title) == host.getString(R.string.mss_intro_step_1_title) }
        start.save(host, "mss-help")

        // the second tab turns to the second step
        view.findViewById<TabLayout>(R.id.tab_indicator_layout).getTabAt(1)!!.view.performClick()
        start.waitFor("the second step") { pager.currentItem == 1 && page(help, 1)?.isResumed == true }
        assertEquals(host.getString(R.string.mss_intro_step_2_title), page(help, 1)!!.requireView().text(R.id.step_title))

        view.findViewById<View>(R.id.button_close).performClick()
        start.waitFor("the help closed") { MssStart.all(host.supportFragmentManager.fragments).none { it is MSSHelpDialog } }
        start.shown<MSScanningFragment>(host)
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The help's page at [position] (ViewPager2's adapter tags its pages "f" and the position). */
    private fun page(help: MSSHelpDialog, position: Int) =
        help.childFragmentManager.findFragmentByTag("f$position") as MSSHelpPageFragment?

    private fun MSSHelpPageFragment.text(id: Int) = view?.text(id)
}
