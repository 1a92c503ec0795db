/*
 * Drives the app from launch to the offer alarm list with two alarms, swipes one row to the left
 * with synthetic touch events, then waits until both the stub back end and the list have dropped
 * that alarm. The back end is registered before sign-in because signedInWithAlarms seeds the
 * alarms into it, and stored() reads them back from the same handler.
 */
package com.zalrelio.zalrelio.offeralarm

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.offerAlarms
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.signedInWithAlarms
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.rows
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.stored
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.titles
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * One offer alarm deleted from the start (testsupport/AppStart): signed in with two alarms, the profile's offer alarm
 * entry lists them; a row swiped to the left deletes its alarm at the back end and leaves the other one listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferAlarmSwipeStartTest {

    @Test
    fun anAlarmSwipedAwayIsDeletedAtTheBackEnd() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        // The alarms are seeded with lowercase titles, but the list is expected to show them
        // capitalized, Butter before Milk.
        val alarms = start.offerAlarms(start.signedInWithAlarms(backEnd, "K1" to "milk", "K2" to "butter"))
        start.waitFor("the two alarms listed") { titles(alarms) == listOf("Butter", "Milk") }

        // The row is picked by its text rather than its position, so the swipe hits the Milk row
        // whatever order the rows are in.
        val milk = rows(alarms).first { it.findViewById<TextView>(R.id.offer_alarm_item_text).text.toString() == "Milk" }
        // All events use the row's vertical middle, so the gesture stays inside the row.
        val y = milk.height / 2f
        val now = SystemClock.uptimeMillis()
        // The x values are fractions of the row's width, so the drag runs leftwards. On a 1080 px
        // row it goes 972 → 540 → 108, and the finger lifts where the last move ended. Every event
        // shares one timestamp.
        listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.1f,
            MotionEvent.ACTION_UP to 0.1f).forEach { (action, x) ->
            milk.dispatchTouchEvent(MotionEvent.obtain(now, now, action, milk.width * x, y, 0))
        }
        // stored() yields the titles the back end keeps, in their lowercase form.
        start.waitFor("the milk alarm deleted at the back end") { stored(backEnd) == listOf("butter") }
        start.waitFor("the butter alarm listed alone") { titles(alarms) == listOf("Butter") }
        // The screenshot is saved only after both waits have passed, so it shows the list with one
        // row.
        start.save(alarms, "offer-alarm-swiped")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
