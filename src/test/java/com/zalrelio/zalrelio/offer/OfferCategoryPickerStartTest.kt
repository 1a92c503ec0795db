/*
 * Drives the app from its start to check that the offers tab's category picker opens on the period
 * the list is scrolled to. The stub server is filled with a running and a next cycle for DE0001
 * before the main screen starts. The test waits until the adapter has one starting point per cycle
 * and scrolls the grid so the second one is on top. It then taps the picker and compares the
 * cycleType argument the category list receives with that header's cycle.
 */
package com.zalrelio.zalrelio.offer

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.main.adapters.OfferAdapter
import com.zalrelio.zalrelio.testsupport.AppStart
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The offers tab's category picker from the start (testsupport/AppStart): with the home store's running and next
 * cycle, the list scrolled to the next cycle's period opens the category list on that period.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferCategoryPickerStartTest {

    @Test
    fun theCategoryPickerOpensOnThePeriodTheListIsScrolledTo() = AppStart().use { start ->
        val today = LocalDate.now()
        // The current cycle runs from yesterday to two days ahead and the next one from three to
        // nine days ahead. Example: today June 10 gives June 9 to 12, then June 13 to 19, so the
        // two periods do not overlap.
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(2).toString()))
        start.network.putCycle("DE0001", "next", mapOf("dateFrom" to today.plusDays(3).toString(),
            "dateTo" to today.plusDays(9).toString()))
        // Six offers per cycle, such as "current-1" / "Milk 1" under "Milk shelf", give each
        // period several rows.
        listOf("current" to "Milk", "next" to "Water").forEach { (cycle, title) ->
            (1..6).forEach { start.network.putOffer("DE0001", cycle, "$title shelf", mapOf("offerId" to "$cycle-$it",
                "klNr" to "$cycle-K$it", "title" to "$title $it", "price" to 1.29, "formattedPrice" to "1.29",
                "storeId" to "DE0001", "cycleType" to cycle)) }
        }
        val main = start.toMain()
        main.findViewById<View>(R.id.offer_root).performClick()
        start.settle()
        var list: RecyclerView? = null
        // list is reassigned on each poll, so it holds the view present when the condition became
        // true.
        start.waitFor("the offers list with both periods") {
            list = main.findViewById(R.id.offer_recycler_view)
            (list?.adapter as? OfferAdapter)?.offerCycleStartingPoints?.size == 2
        }
        val adapter = list!!.adapter as OfferAdapter
        // The entry at a starting point is its cycle's header, read here as an OfferCycleEntity.
        val nextPeriod = adapter.getItem(adapter.offerCycleStartingPoints[1]) as OfferCycleEntity
        (list!!.layoutManager as GridLayoutManager).scrollToPositionWithOffset(adapter.offerCycleStartingPoints[1], 0)
        start.settle()
        main.findViewById<View>(R.id.cv_category_picker).performClick()
        start.waitFor("the category list") { main.navHost().navController.currentDestination?.id == R.id.offerCategoryListFragment }
        assertEquals(nextPeriod.cycleType, main.navHost().navController.currentBackStackEntry!!.arguments!!.getString("cycleType"))
        // appThrown collects exceptions the app raised, so an empty list means none occurred
        // during the run.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
