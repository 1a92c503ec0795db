package com.zalrelio.umbrella

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import stubserver.handlers.MoreFeaturesHandler

/**
 * What the data-breach check's *StartTest classes share on the way from the start: Anna signed in at a German home
 * store whose country has the check on, one leak the back end holds for her ("Shop A": her e-mail address, registered
 * on 2 November 2026, not yet read); the profile's services entry, the check's onboarding, its two steps, the loading
 * screen: the result list that shows the leak.
 */
object UmbrellaStart {

    fun AppStart.dataCheckResult(): Pair<MoreFeaturesHandler, HomeLegacyNavigationActivity> {
        val backEnd = MoreFeaturesHandler().register()
        backEnd.putLeak("user-1", mapOf("alert_id" to "a-1", "name" to "Shop A", "type" to "email", "done" to false,
            "masked_values" to listOf(mapOf("name" to "email", "value" to "an**@example.org")),
            "breach_category_locale" to "Shop", "description_type" to "breach", "recommendation" to "Change your password",
            "description" to "Customer data leaked", "source" to "web", "breach_record_exposure_score" to "7",
            "date_register" to "2026-11-02", "creation_date" to "2026-11-03", "done_date" to ""))
        val check = dataCheck()
        try {
            node(check, "the leak in the result list") { it.text() == "Shop A" }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the app threw: ${appThrown()}", e)
        }
        return backEnd to check
    }

    /** Anna's check started (the back end registered with the leaks it holds for her): the check's screen, loading. */
    fun AppStart.dataCheck(): HomeLegacyNavigationActivity {
        network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "umbrella" to mapOf("enabled" to true, "termsConditions" to mapOf("url" to "https://de.example/terms"),
                "privacyPolicy" to mapOf("url" to "https://de.example/privacy"))))
        signedIn()
        val main = toMain()
        main.findViewById<View>(R.id.profile_root).performClick()
        settle()
        waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }

        node(main, "the profile's data check entry") { it.tag() == "UMBRELLA" }.click()
        val check = open<HomeLegacyNavigationActivity>(next(main))
        node(check, "the check's onboarding") { it.text() == check.getString(R.string.umbrella_first_onboarding_title) }
        tap(check, check.getString(R.string.umbrella_first_onboarding_check_button))
        tap(check, check.getString(R.string.umbrella_second_onboarding_check_button_text))
        return check
    }

    /** A finger's tap on the link of text [text] on [screen] (a ClickableText takes no semantics click), once it shows. */
    fun AppStart.tapLink(screen: Activity, text: String) {
        val link = node(screen, "the link $text") { it.text() == text }.boundsInWindow.center
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, action, link.x, link.y, 0))
        }
    }
}
