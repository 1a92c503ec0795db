package com.zalrelio.crm

import android.view.View
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_
import com.zalrelio.uicore.commonview.loyaltybutton.LoyaltyButtonState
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
 * The loyalty programme follows the home store (testsupport/AppStart): a guest who picks a store that takes no part
 * in it (its data names no "LoyaltyProgram" feature) gets no loyalty card button on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyStoreStartTest {

    @Test
    fun aStoreOutsideTheLoyaltyProgrammeShowsNoLoyaltyCardButton() = AppStart().use { start ->
        start.network.putStore("DE0002", mapOf("name" to "Heilbronn Bahnhofstrasse", "city" to "Heilbronn",
            "zipcode" to "74072", "street" to "Bahnhofstrasse 5", "country" to "DE", "latitude" to 49.14,
            "longitude" to 9.21, "searchKeywords" to "heilbronn bahnhofstrasse"))
        val main = start.toMain("Heilbronn")
        // the app takes the picked store into its store cache after the pick (off the main thread, then posted), and
        // the button follows the cache when a tab is chosen: once the cache holds the store, the user taps the home tab
        start.waitFor("the store cache on the picked store") { StoreDataCacheProxy.homeStoreId == "DE0002" }
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()
        val renderer = LoyaltyButtonRenderer_.getInstance_(main)
        val button = main.findViewById<View>(R.id.loyalty_card_button)
        start.waitFor("the loyalty card button hidden") {
            renderer.kCardVisibilityLiveData.value == LoyaltyButtonState.Hidden && button.visibility == View.GONE
        }
        start.save(main, "crm-no-loyalty-store")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
