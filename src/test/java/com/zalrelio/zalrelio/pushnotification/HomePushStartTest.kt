package com.zalrelio.zalrelio.pushnotification

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.HomeFragment
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapPush
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A home push naming a teaser from the start (testsupport/AppStart): while the app shows its main screen, a push whose
 * link names a teaser (`home?teaser=...`) becomes a notification; its tap goes through the splash to the running main
 * screen, whose notification consumer opens the home anew, targeted at the leaflet carousel (the teaser the case
 * names for the flags as they stand: Xtra and the native leaflet off; the link's value only decides that a teaser is
 * named), and the home takes the target.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomePushStartTest {

    @Test
    fun aHomePushNamingATeaserOpensTheHomeAtTheLeafletCarousel() = AppStart().use { start ->
        val main = start.toMain()
        val home = main.navHost().childFragmentManager.primaryNavigationFragment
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
        start.save(main, "push-home")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
