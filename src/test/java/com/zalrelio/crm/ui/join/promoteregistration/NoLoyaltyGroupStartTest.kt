package com.zalrelio.crm.ui.join.promoteregistration

import android.content.Intent
import android.net.Uri
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.crm.CrmStart.loyaltyButton
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.ui.auth.LoginActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A signed-in user outside the country's loyalty group, from the start (testsupport/AppStart): her user info names no
 * loyalty group, so the app takes her for no loyalty customer. The card button offers to join the programme and opens
 * the registration prompt, which offers the card (no sign-up: she has an account), and its button opens the identity
 * provider's page for the loyalty client of the home country.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NoLoyaltyGroupStartTest {

    @Test
    fun aUserWithoutTheLoyaltyGroupIsOfferedTheCard() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "loyalty" to mapOf("clientIDs" to mapOf("android" to "loyalty-android"))))
        start.signedIn()
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setGroupIds(emptyList()).exit().save()
        val main = start.toMain()
        start.loyaltyButton(main, R.string.crm_k_card_sign_in_loyalty).performClick()
        start.settle()
        start.waitFor("the registration prompt") { main.shown() is RegistrationSplashFragment }
        val getCard = main.getString(R.string.get_card)
        val prompt = start.nodes(main.shown()!!, getCard)
        start.save(main, "crm-no-loyalty-group")
        assertFalse(prompt.any { it.config.toString().contains(main.getString(R.string.loyalty_register)) })
        prompt.tap(getCard)

        var page: Intent? = null
        start.waitFor("the loyalty sign-in page") {
            page = page ?: shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name }
            page != null
        }
        assertEquals("loyalty-android", Uri.parse(page!!.getStringExtra("startUrl")).getQueryParameter("client_id"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
