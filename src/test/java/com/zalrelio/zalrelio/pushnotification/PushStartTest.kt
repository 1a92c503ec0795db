package com.zalrelio.zalrelio.pushnotification

import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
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
 * A push from the start (testsupport/AppStart): while the app shows its main screen, a push with an offers link
 * reaches the manifest's messaging service; the user taps its notification, which opens the splash with the link;
 * the splash hands on to the main screen (singleTask: the running one gets the splash's intent), whose notification
 * consumer routes the link's "offer" case to the offers tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushStartTest {

    @Test
    fun anOffersPushsNotificationOpensTheOffersTab() = AppStart().use { start ->
        // the home store's current offers (the offers tab selects its first category chip for the push)
        val today = LocalDate.now()
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-1", "klNr" to "K1", "title" to "Milk",
            "price" to 1.29, "formattedPrice" to "1.29", "storeId" to "DE0001", "cycleType" to "current"))
        val main = start.toMain()
        // the notification shade covers the app; the tap opens the splash, which chooses the main screen
        val toMain = start.tapPush(main, "https://www.shop.example/offer", "Weekend offers", "Half price on all fruit")
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the offers tab") { host.navController.currentDestination?.parent?.id == R.id.offer_root }
        start.save(main, "push-offers")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
