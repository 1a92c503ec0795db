/*
 * Drives the first run as a chain of activities, each one taken as the next started from the one
 * before it; the consent screen comes from the onboarding activity after the store pick returns to
 * it. The expected flags are not fixed: they are read from the switches as shown, so the test
 * holds whatever the defaults are. The switches must be read before the click, and the settings
 * list must be open before groupSwitch can find its rows.
 */
package com.zalrelio.consentbanner

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MoreFeaturesHandler

/**
 * The consent banner's own choice on the first run (testsupport/AppStart): onboarding and the store pick, then the
 * banner's "individually" opens its settings; the analytics group switched and saved is kept as chosen, the other
 * groups as they were shown, and the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentChoiceStartTest {

    /**
     * The stubbed banner has two groups, analytics with two services and marketing with one, which
     * is why the last check compares three flags.
     */
    @Test
    fun theBannersSettingsKeepTheGroupsAsChosenAndOpenTheMainScreen() = AppStart().use { start ->
        MoreFeaturesHandler().register().putConsentBanner("DE0001", "", mapOf(
            "consentBannerTitle" to "We use cookies", "consentBannerFirstButtonText" to "Accept all",
            "consentBannerSecondButtonText" to "Settings", "version" to "v-1",
            "privacySettingsHeadline" to "Settings", "privacySettingsFirstButtonText" to "Save",
            "privacySettingGroups" to listOf(
                mapOf("id" to "ANALYTICS", "name" to "Analytics", "description" to "Usage data",
                    "services" to listOf(mapOf("id" to "ADOBEANALYTICS", "name" to "Adobe Analytics"),
                        mapOf("id" to "FIREBASEANALYTICS", "name" to "Firebase Analytics"))),
                mapOf("id" to "MARKETING", "name" to "Marketing", "description" to "Ads",
                    "services" to listOf(mapOf("id" to "FACEBOOKSDK", "name" to "Facebook"))))))
        // The onboarding activity is kept because the consent screen is reached later from it, not
        // from the store finder.
        val onboarding = start.open<Activity>(start.next(start.launch()))
        start.pickStore(start.open<StoreFinderActivity>(start.next(start.pickStoreFrom(onboarding))), "Neckarsulm")
        val consent = start.open<Activity>(start.next(onboarding))
        // Opens the per-group settings instead of accepting all; settle runs before the list is
        // searched.
        consent.findViewById<View>(R.id.button_individually).performClick()
        start.settle()

        // Positions follow the order of privacySettingGroups in the stub: row 0 is analytics and
        // row 1 is marketing.
        val analytics = groupSwitch(start, consent, 0, "Analytics")
        // Only the shown state is kept: marketing is never clicked, so its saved flag must equal
        // what the screen showed.
        val marketing = groupSwitch(start, consent, 1, "Marketing").isChecked
        // Taken before the click: a switch shown off gives chosen = true, and both analytics flags
        // must then be saved as true.
        val chosen = !analytics.isChecked
        analytics.performClick()
        start.save(consent, "consent-choice")
        consent.findViewById<View>(R.id.button_submit_details).performClick()
        val main = start.open<MainActivity>(start.next(consent))

        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottom_navigation_view).visibility)
        val privacy = PrivacySettingsManager_.getInstance_(start.app)
        // The one analytics switch decides two flags and the marketing switch one, so the expected
        // list is chosen, chosen, marketing.
        assertEquals(listOf(chosen, chosen, marketing), listOf(privacy.adobeAnalytics, privacy.firebaseAnalytics, privacy.facebookSdk))
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The switch of the consent settings' group at [position], once the group [name] is listed there. */
    private fun groupSwitch(start: AppStart, consent: Activity, position: Int, name: String): CompoundButton {
        // Set from inside the wait block, because the block itself only returns whether the row
        // was found.
        var switch: CompoundButton? = null
        start.waitFor("the group $name") {
            val groups = consent.findViewById<RecyclerView?>(R.id.categories_recyclerview)
            // Any step yielding null leaves switch null and the block false, for example while the
            // list has fewer than position + 1 children or the row at that index shows another
            // name.
            switch = groups?.takeIf { it.childCount > position }?.getChildAt(position)
                ?.takeIf { it.findViewById<TextView>(R.id.name)?.text?.toString() == name }
                ?.findViewById(R.id.category_switch)
            switch != null
        }
        // If the block never set switch, !! throws a NullPointerException here.
        return switch!!
    }
}
