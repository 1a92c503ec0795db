package com.zalrelio.zalrelio.pushnotification

import android.provider.Settings
import android.widget.TextView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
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
 * A store's push from the start (testsupport/AppStart): while the app shows its main screen, a push whose link names
 * the home store (`store?detail=DE0001`) becomes a notification; its tap goes through the splash to the running main
 * screen, whose notification consumer opens the store finder, which shows the store's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StorePushStartTest {

    @Test
    fun aStorePushOpensTheStoresPage() = AppStart().use { start ->
        // the store page's loading spinner animates for ever otherwise
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.tapPush(main, "https://www.shop.example/store?detail=DE0001", "Your store", "New opening hours")
        val stores = start.open<StoreFinderActivity>(start.next(main))
        start.waitFor("the store's page") { stores.findViewById<TextView?>(R.id.text_street)?.text?.toString() == "Rathausstrasse 1" }
        start.save(stores, "push-store")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
