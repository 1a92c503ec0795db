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
 * A store's push from the start (testsupport/AppStart) naming a store that is not the home store
 * (`store?detail=DE0002`): the store finder shows that store's page, not the home store's. In a class of its own: the
 * start's singletons would carry StorePushStartTest's run into it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OtherStorePushStartTest {

    @Test
    fun aPushForAnotherStoreOpensThatStoresPage() = AppStart().use { start ->
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.tapPush(main, "https://www.shop.example/store?detail=DE0002", "Your store", "New opening hours")
        val stores = start.open<StoreFinderActivity>(start.next(main))
        start.waitFor("the store's page") { stores.findViewById<TextView?>(R.id.text_street)?.text?.toString() == "Bahnhofstrasse 5" }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
