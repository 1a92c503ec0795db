/*
 * Reaches the consent screen the same way as the choice test, but refuses through a link inside
 * the banner's subtitle instead of a button. The subtitle's anchor with href rejectAll shows up as
 * a URLSpan. The test finds that span and taps it with tapLink. The checks then read the stored
 * consent version and the three tracking flags.
 */
package com.zalrelio.consentbanner

import android.app.Activity
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MoreFeaturesHandler

/**
 * Refusing on the first run (testsupport/AppStart): onboarding and the store pick, then a tap on the banner text's
 * "only necessary" link keeps every tracking service off with the banner's version decided, and the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentRejectStartTest {

    /**
     * The stub has no privacySettingGroups, only the subtitle carrying the anchor the test taps.
     */
    @Test
    fun theBannersRejectLinkKeepsTrackingOffAndOpensTheMainScreen() = AppStart().use { start ->
        MoreFeaturesHandler().register().putConsentBanner("DE0001", "", mapOf(
            "consentBannerTitle" to "We use cookies", "version" to "v-2",
            "consentBannerSubtitle" to "You may also allow <a href=\"rejectAll\">only necessary ones</a>.",
            "consentBannerFirstButtonText" to "Accept all", "consentBannerSecondButtonText" to "Settings"))
        val onboarding = start.open<Activity>(start.next(start.launch()))
        start.pickStore(start.open<StoreFinderActivity>(start.next(start.pickStoreFrom(onboarding))), "Neckarsulm")
        val consent = start.open<Activity>(start.next(onboarding))
        // Declared outside the wait block so the span lookup below can use the view the block
        // found.
        var subtitle: TextView? = null
        start.waitFor("the banner's text with its link") {
            // Both conditions must hold: a TextView has no layout until it has been laid out, and
            // the text must already be the banner's own before its spans are read.
            subtitle = consent.findViewById<TextView?>(R.id.subtitle)?.takeIf { it.layout != null && it.text.toString().contains("only necessary") }
            subtitle != null
        }
        // Saved before the tap, while the banner is still on screen.
        start.save(consent, "consent-reject")
        // The cast needs the subtitle's text to be a Spanned; first throws NoSuchElementException
        // if no span's url is rejectAll.
        val link = (subtitle!!.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }.first { it.url == "rejectAll" }
        tapLink(subtitle!!, link)
        val main = start.open<MainActivity>(start.next(consent))

        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottom_navigation_view).visibility)
        val privacy = PrivacySettingsManager_.getInstance_(start.app)
        // Matches the stub's "version", so refusing still records which banner was answered.
        assertEquals("v-2", privacy.consentVersion)
        // All three flags are false even though no switch was ever shown.
        assertEquals(listOf(false, false, false), listOf(privacy.adobeAnalytics, privacy.firebaseAnalytics, privacy.facebookSdk))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
