/*
 * Uses OfferAlarmStart to sign in, create alarms for K1 milk and K2 butter through the alarm
 * repository, and open the profile's offer alarm screen. It confirms the back end holds both
 * alarms and the list shows them. It then finds the first shown RightIconView in the toolbar and
 * taps it. Because the confirmation is in its own window, it searches all windows for a shown
 * delete button. After that tap it waits for the back end to be empty and the empty view to
 * appear, saving screenshots along the way.
 */
package com.zalrelio.zalrelio.offeralarm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zalrelio.uicore.toolbar.RightIconView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.offerAlarms
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.signedInWithAlarms
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.stored
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.titles
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * Deleting the offer alarms from the start (testsupport/AppStart): signed in with two alarms set on offers before (as an
 * offer's alarm button sets them, see OfferAlarmStartTest), the profile's offer alarm entry lists them; the toolbar's
 * trash asks, and its "delete" removes them at the back end and leaves the list empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferAlarmDeleteStartTest {

    @Test
    fun theOfferAlarmsTrashDeletesTheAlarmsAtTheBackEnd() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val alarms = start.offerAlarms(start.signedInWithAlarms(backEnd, "K1" to "milk", "K2" to "butter"))
        // The back end keeps the titles as they were given, in lowercase, while the list check
        // below expects them capitalised.
        assertEquals(listOf("butter", "milk"), stored(backEnd))
        start.waitFor("the two alarms listed") { titles(alarms) == listOf("Butter", "Milk") }

        start.save(alarms, "offer-alarms-listed")
        var trash: View? = null
        // The first shown RightIconView in depth-first order is taken to be the trash.
        start.waitFor("the toolbar's trash") { trash = alarms.window.decorView.find { it is RightIconView && it.isShown }; trash != null }
        trash!!.performClick()
        var delete: View? = null
        start.waitFor("the question whether to delete them all") {
            delete = ComposeScreen.windows().firstNotNullOfOrNull { it.findViewById<View?>(R.id.btn_delete)?.takeIf(View::isShown) }
            delete != null
        }
        delete!!.performClick()
        // The back end is checked first and the screen afterwards, so a list that merely hides its
        // rows cannot pass.
        start.waitFor("the alarms deleted at the back end") { stored(backEnd).isEmpty() }
        start.waitFor("the empty list") { alarms.findViewById<View>(R.id.offer_alarm_empty_view).isShown && titles(alarms).isEmpty() }
        start.save(alarms, "offer-alarms-deleted")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /**
     * Depth-first, checking this view before its children; a non-group view that fails the match
     * yields null.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(match) } }
}
