/*
 * Seeds the stub network with a current cycle and one Butter offer for store DE0001, signs in with
 * an alarm for the same klNr, and opens the alarm list. It then taps the list's only row and
 * passes once a resumed product detail anywhere in the activity's fragment tree shows "Butter".
 * The tap comes only after the offer is found locally, and the search for the detail walks nested
 * fragment managers through all().
 */
package com.zalrelio.zalrelio.offeralarm

import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.offer.fragments.ProductDetailFragment
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.offerAlarms
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.rows
import com.zalrelio.zalrelio.offeralarm.OfferAlarmStart.signedInWithAlarms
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
import java.time.LocalDate

/**
 * An offer alarm's row tapped, from the start (testsupport/AppStart): signed in with an alarm for the current offer
 * Butter, the profile's offer alarm entry lists it; a tap in the middle of its row opens the offer's detail over the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferAlarmTapStartTest {

    @Test
    fun anAlarmsRowTappedOpensItsOffersDetail() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        // The dates are relative to the run day, so the cycle is always current. On day 10 it runs
        // from day 9 to day 15.
        val today = LocalDate.now()
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        // klNr K2 matches the alarm's key below, which links the alarm row to this offer.
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter",
            "price" to 2.49, "formattedPrice" to "2.49", "storeId" to "DE0001", "cycleType" to "current",
            "dateTo" to today.plusDays(5).toString()))
        val main = start.signedInWithAlarms(backEnd, "K2" to "butter")
        // The tap waits until Offer.getByKlnr finds K2 in the app's local store, so the offer is
        // there when the row is tapped.
        start.waitFor("the offer kept in the app") { Offer.getByKlnr(start.app, "K2") != null }
        // The cast gives access to supportFragmentManager for the detail lookup.
        val alarms = start.offerAlarms(main) as FragmentActivity
        start.waitFor("the alarm listed") { titles(alarms) == listOf("Butter") }

        // single() fails the test unless exactly one row is laid out.
        val row = rows(alarms).single()
        val now = SystemClock.uptimeMillis()
        // DOWN and UP at the row's centre with one timestamp make a tap with no movement.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            row.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.width / 2f, row.height / 2f, 0))
        }
        start.waitFor("the offer's detail with Butter") {
            // lastOrNull takes the most recently listed resumed detail, and all() includes
            // fragments nested in child managers.
            val detail = alarms.supportFragmentManager.all().lastOrNull { it is ProductDetailFragment && it.isResumed }
            // "== true" turns a missing detail or view (null) into false, so the wait keeps
            // polling.
            detail?.view?.let { "Butter" in texts(it) } == true
        }
        start.save(alarms, "offer-alarm-tapped")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /**
     * Depth-first listing: each fragment comes before its own child fragments, and the recursion
     * ends at managers with no fragments.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
}
