/*
 * Limits DE's home items to the header and the feature slider and opens the main screen. It starts
 * CrmSignIn before tapping the shopping list service by its title. The tap must lead to
 * HomeLegacyNavigationActivity and from there to ShoppingListMainActivity, each taken with next
 * from the activity before it.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.crm.CrmSignIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home's service slider from the start (testsupport/AppStart): signed in, the slider's shopping list service
 * opens the shopping list screen (through the home's legacy screen host, as the home routes the service's direction).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServiceSliderStartTest {

    @Test
    fun theSlidersShoppingListServiceOpensTheShoppingList() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "homeScreenItems" to listOf("Header", "Feature Slider")))
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        // Signing in happens after the main screen is up and before the tap.
        CrmSignIn.start(start.app, started = true)

        try {
            // The service is found and tapped by its title string. The finally block saves the
            // home's screenshot even if the tap fails.
            start.tap(main, main.getString(R.string.home_shopping_list_service_title))
        } finally {
            start.save(main, "home-service-slider")
        }
        // The list activity is looked for as started by the host, not by main, so both hops must
        // happen in this order.
        val host = start.open<HomeLegacyNavigationActivity>(start.next(main))
        val list = start.open<ShoppingListMainActivity>(start.next(host))
        start.save(list, "home-service-slider-list")
        // An empty list means the app recorded nothing thrown during the run.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
