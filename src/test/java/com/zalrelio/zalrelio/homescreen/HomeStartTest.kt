package com.zalrelio.zalrelio.homescreen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
 * The offers tab from the start: the home store's offers of the current cycle listed by category, an offer tapped
 * opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeStartTest {

    @Test
    fun offersTabListsTheOffersAndOpensOne() = AppStart().use { start ->
        val today = java.time.LocalDate.now()
        start.network.putCycle("DE0001", "CURRENT", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        start.network.putOffer("DE0001", "CURRENT", "Dairy", mapOf("offerId" to "o-1", "title" to "Fresh milk", "price" to 0.99))
        start.network.putOffer("DE0001", "CURRENT", "Dairy", mapOf("offerId" to "o-2", "title" to "Butter", "price" to 1.79))
        val main = start.toMain()
        main.findViewById<View>(R.id.offer_root).performClick()
        start.settle()
        val list = main.findViewById<RecyclerView>(R.id.offer_recycler_view)
        start.waitFor("the offer texts") { texts(list).contains("Fresh milk") }
        start.save(main, "offers")

        tapped(list, "Fresh milk")
        start.waitFor("the offer's detail") {
            host(main).navController.currentDestination?.id == R.id.offerDetailPagerFragment &&
                texts(main.window.decorView).contains("Fresh milk")
        }
        start.save(main, "offer-detail")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun host(main: android.app.Activity) = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.main_nav_host_fragment) as androidx.navigation.fragment.NavHostFragment

    /** Taps the innermost clickable view around the one that shows [text], as a finger on it does. */
    private fun tapped(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = find(root)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
