/*
 * Gives the stub server's DE country settings a feedback URL, opens the home store's page from the
 * main screen, and checks that the rate button starts a view intent for exactly that URL. The
 * country's base url is set to a different value, so the check also shows which of the two the
 * button uses.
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

/**
 * Rating a store from the start (testsupport/AppStart): the home store page's rate button opens the feedback page the
 * home country's settings name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreRatingStartTest {

    @Test
    fun theStorePagesRateButtonOpensTheCountrysFeedbackPage() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "feedbackUrl" to "https://de.example/feedback"))
        // With the animator duration scale at zero, animators end at once, so page animations do
        // not delay the click that follows.
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val page = start.homeStorePage(start.toMain())
        page.findViewById<View>(R.id.btn_rate_store).performClick()
        val feedback = start.next(page)
        start.save(page, "store-rating")
        assertEquals(Intent.ACTION_VIEW, feedback.action)
        // The data is the feedbackUrl entry, not the country's base url, even though both share a
        // host.
        assertEquals("https://de.example/feedback", feedback.data.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
