/*
 * Runs the first launch to onboarding with DE country settings that carry a terms URL. Tapping
 * onboarding's terms link, or clicking the whole line with touch exploration on, must load exactly
 * that URL in the legal page's web view. Both tests wait for the country settings to be stored
 * before they act, and poll the fragment manager until a legal page with a view has loaded a URL.
 */
package com.zalrelio.zalrelio.onboarding

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.accessibility.AccessibilityManager
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.legal.OnlineLegalFragment
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The terms of use on the first run (testsupport/AppStart): onboarding's "terms of use" link opens the page of the
 * terms the country settings give (the device's country has none: the German ones) in the app's web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingTermsStartTest {

    @Test
    fun onboardingsTermsLinkOpensTheCountrysTermsOfUse() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "legalInformation" to mapOf("termsConditions" to mapOf("url" to "https://de.example/terms"))))
        // launch, next and open lead from the app's start to the onboarding activity, cast here
        // for its fragment manager.
        val onboarding = start.open<Activity>(start.next(start.launch())) as FragmentActivity
        // The link is tapped only after the country list has been stored, since the settings
        // supply the terms URL.
        start.waitFor("the country settings") { CountryConfigResultEntity.create("countryConfig").countries?.isNotEmpty() == true }
        val terms = onboarding.findViewById<TextView>(R.id.onboarding_subtitle_agb)
        // tapLink needs the text's layout to locate the span, and the layout stays null until the
        // view is laid out.
        start.waitFor("the terms' text laid out") { terms.layout != null }
        // single() fails unless the text holds exactly one clickable span.
        tapLink(terms, (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single())

        // Set inside the wait so the assertion below can reuse the page found.
        var page: OnlineLegalFragment? = null
        start.waitFor("the terms of use page") {
            // Fragments without a view are skipped, as their web view can't be looked up yet.
            page = onboarding.supportFragmentManager.fragments.filterIsInstance<OnlineLegalFragment>().firstOrNull { it.view != null }
            // The shadow's lastLoadedUrl stays null until loadUrl is called, which ends the wait.
            page?.view?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null
        }
        start.save(onboarding, "onboarding-terms")
        // the address as the settings give it (the analytics' visitor id may follow as its query)
        assertEquals("https://de.example/terms",
            shadowOf(page!!.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl.substringBefore('?'))
        assertEquals(emptyList<String>(), start.appThrown())
    }

    @Test
    fun withTalkBackOnboardingsTermsLineOpensTheCountrysTermsOfUse() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "legalInformation" to mapOf("termsConditions" to mapOf("url" to "https://de.example/terms"))))
        // Turning on both the accessibility service and touch exploration makes the shadow report
        // TalkBack-like state.
        shadowOf(start.app.getSystemService(AccessibilityManager::class.java)).apply {
            setEnabled(true)
            setTouchExplorationEnabled(true)
        }
        val onboarding = start.open<Activity>(start.next(start.launch())) as FragmentActivity
        start.waitFor("the country settings") { CountryConfigResultEntity.create("countryConfig").countries?.isNotEmpty() == true }
        // TalkBack users activate the whole line instead of its link
        onboarding.findViewById<TextView>(R.id.onboarding_subtitle_agb).performClick()

        var page: OnlineLegalFragment? = null
        // This is the same polling as the first test, here triggered by a click on the whole line.
        start.waitFor("the terms of use page") {
            page = onboarding.supportFragmentManager.fragments.filterIsInstance<OnlineLegalFragment>().firstOrNull { it.view != null }
            page?.view?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null
        }
        assertEquals("https://de.example/terms",
            shadowOf(page!!.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl.substringBefore('?'))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
