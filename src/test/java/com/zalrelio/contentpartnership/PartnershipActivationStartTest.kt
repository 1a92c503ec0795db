package com.zalrelio.contentpartnership

import android.content.Intent
import com.zalrelio.contentpartnership.PartnershipStart.openPartnership
import com.zalrelio.contentpartnership.PartnershipStart.partnershipCustomer
import com.zalrelio.contentpartnership.PartnershipStart.subscribed
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.PartnershipHandler

/**
 * The activation of a paid subscription from the start (testsupport/AppStart): a signed-in loyalty customer whose new
 * subscription waits for its activation opens the profile's media entry; the root screen opens the access activation,
 * whose "activate" opens the partner's activation page (the subscription's code) in a browser tab; activated there,
 * back in the app the customer is fetched again and the success screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipActivationStartTest {

    @Test
    fun theAccessActivationOpensThePartnersPageAndShowsTheActivatedPlan() = AppStart().use { start ->
        val backEnd = start.partnershipCustomer(Triple("monthly", 599, 0)).subscribed(PartnershipHandler.PENDING, "monthly")
        val (main, partnership) = start.openPartnership()
        start.waitFor("the access activation") { partnership.navController.currentDestination?.id == R.id.disneyPlusAccessActivationFragment }
        start.save(main, "partnership-activation")

        start.tap(main, main.getString(R.string.disney_plus_access_activation_activate_button_text))
        var page: Intent? = null
        start.waitFor("the partner's page in a browser tab") {
            page = page ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            page != null
        }
        // the user activates the plan on the partner's page, while the tab covers the app
        start.cover(main)
        OkHttpClient().newCall(Request.Builder().url(page!!.dataString!!).build()).execute().use { assertEquals(200, it.code) }
        assertEquals(PartnershipHandler.ACTIVE, backEnd.subscriptions["user-1"]!!["sub-1"]!!.status)
        start.uncover(main)

        start.waitFor("the success screen") { partnership.navController.currentDestination?.id == R.id.disneyPlusSuccessActivationFragment }
        start.node(main, "the success title") { it.text() == main.getString(R.string.disney_plus_success_activation_title) }
        start.save(main, "partnership-activated")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
