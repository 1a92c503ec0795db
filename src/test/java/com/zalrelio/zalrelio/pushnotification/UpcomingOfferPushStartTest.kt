package com.zalrelio.zalrelio.pushnotification

import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.common.cache.OfferCycleCache_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapPush
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate

/**
 * An upcoming offers push from the start (testsupport/AppStart): while the home store's first offer cycle is an
 * upcoming_sws one, a push with an offers link for the upcoming tab opens the offers tab at the upcoming offers. In a
 * class of its own: the start's singletons would carry PushStartTest's cycles into it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UpcomingOfferPushStartTest {

    @Test
    fun anUpcomingPushOpensTheUpcomingOffersWhenTheFirstCycleIsAnUpcomingSwsOne() = AppStart().use { start ->
        val today = LocalDate.now()
        start.network.putCycle("DE0001", "upcoming_sws", mapOf("dateFrom" to today.plusDays(2).toString(),
            "dateTo" to today.plusDays(8).toString()))
        start.network.putOffer("DE0001", "upcoming_sws", "Dairy", mapOf("offerId" to "o-1", "klNr" to "K1", "title" to "Milk",
            "price" to 1.29, "formattedPrice" to "1.29", "storeId" to "DE0001", "cycleType" to "upcoming_sws"))
        val main = start.toMain()
        start.waitFor("the cached offer cycle") { OfferCycleCache_.getInstance_(start.app).offerCycleMap.isNotEmpty() }
        start.tapPush(main, "https://www.shop.example/offer?tab=upcoming", "Next week", "The coming offers")

        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the offers tab") { host.navController.currentDestination?.parent?.id == R.id.offer_root }
        assertEquals("upcoming", host.navController.currentBackStackEntry?.arguments?.getString("categoryId"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
