/*
 * Drives the app from its start through the profile's legal information to the licences screen,
 * and checks that the libraries' list fills with non-blank names. Before each tap, the test waits
 * on the nav controller's destination or on a view. The licences screen is opened from the intent
 * the row's click started. The test ends by checking that the app threw nothing.
 */
package com.zalrelio.zalrelio

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The licences from the start (testsupport/AppStart): the profile's legal information, its licences row, the licences
 * screen (LicenseActivity_) with the libraries' list in its frame.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LicencesStartTest {

    @Test
    fun theLegalInformationsLicencesRowOpensTheLibrariesList() = AppStart().use { start ->
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.openProfile(main)
        start.tapProfileItem(main, "LEGAL_INFO")
        start.waitFor("the legal information") { main.navHost().navController.currentDestination?.id == R.id.legalInfoFragment }
        start.waitFor("the licences row") { main.shown()?.view?.findViewById<View>(R.id.licenses_root) != null }
        // The click goes to root_layout inside the licences row, not to the row itself.
        main.shown()!!.requireView().findViewById<View>(R.id.licenses_root).findViewById<View>(R.id.root_layout).performClick()

        // next(main) yields the intent the click started, and open starts LicenseActivity_ with
        // it.
        val licences = start.open<LicenseActivity_>(start.next(main))
        val list = licences.supportFragmentManager.findFragmentById(R.id.content_frame_licences) as LibsSupportFragment
        var names = emptyList<String>()
        // The rows are read again on each round because the list fills in the background. Only the
        // attached children count.
        start.waitFor("the libraries listed") {
            val rows = list.view as RecyclerView
            names = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.libraryName)?.text?.toString() }
            names.isNotEmpty()
        }
        start.save(licences, "licences")
        // The names list is the failure message, so a blank entry shows in the report.
        assertEquals(names.toString(), true, names.all { it.isNotBlank() })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
