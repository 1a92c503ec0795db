package com.zalrelio.zalrelio.pushnotification

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.HomeFragment
import com.zalrelio.zalrelio.homescreen.sync.HomeSyncCondition
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.tapPush
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.HomeHandler

/**
 * A home push naming a teaser from the start (testsupport/AppStart): while the app shows its main screen, a push whose
 * link names a teaser (`home?teaser=...`) becomes a notification; its tap goes through the splash to the running main
 * screen, whose notification consumer opens the home anew, targeted at the leaflet carousel (the teaser the case
 * names for the flags as they stand: Xtra and the native leaflet off; the link's value only decides that a teaser is
 * named), and the home takes the target: the new page scrolls down to the carousel (the home store's week leaflet),
 * which stood below the fold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomePushStartTest {

    @Test
    fun aHomePushNamingATeaserOpensTheHomeAtTheLeafletCarousel() = AppStart().use { start ->
        val today = LocalDate.now()
        HomeHandler().register().putLeaflet("DE0001", mapOf("leafletId" to "lf-1", "name" to "Week leaflet",
            "title" to "Week leaflet", "flyerUrl" to "https://leaflets.example/DE0001/week", "type" to "KDZ",
            "offerStartDate" to today.minusDays(1).toString(), "offerEndDate" to today.plusDays(5).toString(),
            "pages" to listOf(mapOf("id" to "p1", "number" to 1, "image" to "https://leaflets.example/p1.jpg",
                "thumbnail" to "https://leaflets.example/t1.jpg"))))
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // the store is picked after the app's first home content sync (see tip/LeafletStartTest)
        start.waitFor("the app's first home content sync") { !HomeSyncCondition().syncNeeded(start.app) }
        val main = start.toMain()
        val home = main.navHost().childFragmentManager.primaryNavigationFragment
        val thisWeek = main.getString(R.string.leaflet_offerstream_current_week)
        fun carouselY() = start.node(main, "the leaflet carousel") { it.text() == thisWeek }.positionInWindow.y
        val height = main.window.decorView.height
        assertTrue("the leaflet carousel below the fold (${carouselY()} of $height)", carouselY() >= height)
        start.tapPush(main, "https://www.shop.example/home?teaser=week", "This week", "Our new leaflet")
        val nav = main.navHost().navController
        start.waitFor("the home opened at the leaflet carousel") {
            val entry = nav.currentBackStackEntry
            entry?.destination?.id == R.id.homeFragment &&
                entry.arguments?.getString(HomeFragment.DEEP_LINK_TARGET_TEASER_KEY) == ReTeaserEnum.LeafletCarouselNew.teaserTag
        }
        // a new home page, which takes the target from its arguments as it resumes
        start.waitFor("the new home to take the target") {
            main.navHost().childFragmentManager.primaryNavigationFragment.let {
                it is HomeFragment && it !== home && it.isResumed && it.arguments?.containsKey(HomeFragment.DEEP_LINK_TARGET_TEASER_KEY) == false
            }
        }
        start.waitFor("the leaflet carousel in view") { carouselY() < height }
        start.save(main, "push-home")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
