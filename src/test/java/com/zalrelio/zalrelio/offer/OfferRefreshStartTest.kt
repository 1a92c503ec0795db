package com.zalrelio.zalrelio.offer

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.OfferStart.butterOnOffer
import com.zalrelio.zalrelio.offer.fragments.OfferFragment
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubResponse
import stubserver.StubServer

/**
 * The offers tab's pull to refresh from the start (testsupport/AppStart): after the app was left and opened again, a
 * pull whose offers call fails still ends, its spinner stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferRefreshStartTest {

    @Test
    fun aFailedPullToRefreshAfterComingBackToTheAppEnds() = AppStart().use { start ->
        start.butterOnOffer()
        val main = start.toMain()
        main.findViewById<View>(R.id.offer_root).performClick()
        start.settle()
        start.waitFor("the offers list's Butter row") {
            val list = main.findViewById<RecyclerView?>(R.id.offer_recycler_view)
            list != null && (0 until list.childCount).any { "Butter" in texts(list.getChildAt(it)) }
        }
        start.cover(main)
        start.uncover(main)
        val offers = offerFragment(main.supportFragmentManager.fragments)!!
        val swipe = offers.requireView() as SwipeRefreshLayout
        // the offers back end is down for this pull: the pull's failure still stops the spinner
        try {
            StubServer.register("/data/api/v7/offers/") { StubResponse(503, """{"error":"down"}""") }
            // a pull: the spinner shows and the list asks for its refresh
            swipe.isRefreshing = true
            offers.onRefresh()
            start.waitFor("the refresh spinner to stop") { !swipe.isRefreshing }
        } finally {
            StubServer.register("/data/api/v7/offers/") { null }
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun offerFragment(fragments: List<Fragment>): OfferFragment? =
        fragments.firstNotNullOfOrNull { it as? OfferFragment ?: offerFragment(it.childFragmentManager.fragments) }
}
