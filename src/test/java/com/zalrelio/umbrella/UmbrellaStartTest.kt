package com.zalrelio.umbrella

import android.view.View
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.MoreFeaturesHandler
import java.util.Base64

/**
 * The data-breach check from the start (testsupport/AppStart): signed in at a German home store whose country has the
 * check on, the profile's services entry opens its onboarding; its two steps start the check, which fetches the leaks
 * the back end holds for Anna and lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UmbrellaStartTest {

    @Test
    fun theProfilesDataCheckFindsAndListsTheCustomersLeaks() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "umbrella" to mapOf("enabled" to true, "termsConditions" to mapOf("url" to "https://de.example/terms"),
                "privacyPolicy" to mapOf("url" to "https://de.example/privacy"))))
        val backEnd = MoreFeaturesHandler().register()
        backEnd.putLeak("user-1", mapOf("alert_id" to "a-1", "name" to "Shop A", "type" to "email", "done" to false,
            "masked_values" to listOf(mapOf("name" to "email", "value" to "an**@example.org")),
            "breach_category_locale" to "Shop", "description_type" to "breach", "recommendation" to "Change your password",
            "description" to "Customer data leaked", "source" to "web", "breach_record_exposure_score" to "7",
            "date_register" to "2026-11-02", "creation_date" to "2026-11-03", "done_date" to ""))
        start.signedIn()
        val main = start.toMain()
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }

        start.node(main, "the profile's data check entry") { it.tag() == "UMBRELLA" }.click()
        val check = start.open<HomeLegacyNavigationActivity>(start.next(main))
        start.node(check, "the check's onboarding") { it.text() == check.getString(R.string.umbrella_first_onboarding_title) }
        start.tap(check, check.getString(R.string.umbrella_first_onboarding_check_button))
        start.tap(check, check.getString(R.string.umbrella_second_onboarding_check_button_text))
        try {
            start.node(check, "the leak in the result list") { it.text() == "Shop A" }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the app threw: ${start.appThrown()}", e)
        }
        start.save(check, "umbrella-result")

        val fetch = StubServer.received.last { it.path == "/user/api/v1/protect/profile" }
        val token = fetch.header("Authorization")!!.removePrefix("Bearer ")
        assertEquals("user-1", JSONObject(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).getString("sub"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
