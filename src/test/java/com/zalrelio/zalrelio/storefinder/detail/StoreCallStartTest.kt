/*
 * Gives the stub server's DE0001 store a phone number, opens that store's page from the main
 * screen, and checks that the call button starts a dial intent carrying the number. Only the
 * intent is checked; no dialer runs.
 */
package com.zalrelio.zalrelio.storefinder.detail

import android.content.Intent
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A store's phone from the start (testsupport/AppStart): the home store page's call button opens the dialer with its number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreCallStartTest {

    @Test
    fun theStorePagesCallButtonDialsTheStore() = AppStart().use { start ->
        start.network.putStore("DE0001", start.network.stores.getValue("DE0001") + ("phone" to "07132 12345"))
        // With the animator duration scale at zero, animators end at once, so the page's
        // animations do not hold up the clicks and waits below.
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val page = start.homeStorePage(start.toMain())
        page.findViewById<View>(R.id.btn_call).performClick()
        val dialer = start.next(page)
        start.save(page, "store-call")
        assertEquals(Intent.ACTION_DIAL, dialer.action)
        // The number reaches the tel URI just as the store record holds it, space included.
        assertEquals("tel:07132 12345", dialer.data.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
