/*
 * Registers a maps activity with the shadow package manager, opens the home store's page from the
 * main screen, and checks that the route button's intent targets the maps package with a
 * google.navigation URI for the store's place. The intent is only read, and no maps screen runs.
 */
package com.zalrelio.zalrelio.storefinder.detail

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.storefinder.detail.StorePage.homeStorePage
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The way to a store from the start (testsupport/AppStart): on a device with a maps app, the home store page's route
 * button starts its navigation to the store's place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreRouteStartTest {

    @Test
    fun theStorePagesRouteButtonNavigatesToTheStore() = AppStart().use { start ->
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        // The activity filter accepts VIEW intents in the default category with the
        // google.navigation scheme, so an implicit intent of that shape resolves to the maps
        // activity here.
        shadowOf(start.app.packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("google.navigation")
            })
        }
        // With the animator duration scale at zero, animators end at once, so page animations do
        // not delay the click.
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val page = start.homeStorePage(start.toMain())
        page.findViewById<View>(R.id.btn_route).performClick()
        val route = start.next(page)
        start.save(page, "store-route")
        // The intent names the maps package explicitly, so it targets that package rather than
        // leaving the choice of app open.
        assertEquals("com.google.android.apps.maps", route.`package`)
        // The URI carries the store's place as latitude,latitude order after q=, here 49.19 and
        // then 9.22.
        assertEquals("google.navigation:q=49.19,9.22", route.data.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
