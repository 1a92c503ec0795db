package com.zalrelio.zalrelio.settings

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.languageselection.LanguageSelectionAdapter
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MoreFeaturesHandler
import java.util.Locale

/**
 * The profile's settings from the start (testsupport/AppStart): "push notifications" opens the system's notification
 * settings of the app; "language" lists the app's languages, the one picked is kept, the app switches to it and the
 * profile shows again; "privacy settings" opens the consent settings, where a group switched off and saved is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsStartTest {

    @Test
    fun theProfilesSettingsKeepTheLanguageAndPrivacyChoicesAndOpenTheNotificationSettings() = AppStart().use { start ->
        MoreFeaturesHandler().register().putConsentBanner("DE0001", "", mapOf(
            "consentBannerTitle" to "We use cookies", "consentBannerFirstButtonText" to "Accept all",
            "consentBannerSecondButtonText" to "Settings", "version" to "v-1",
            "privacySettingsHeadline" to "Settings", "privacySettingsFirstButtonText" to "Save",
            "privacySettingGroups" to listOf(mapOf("id" to "ANALYTICS", "name" to "Analytics", "description" to "Usage data",
                "services" to listOf(mapOf("id" to "ADOBEANALYTICS", "name" to "Adobe Analytics"),
                    mapOf("id" to "FIREBASEANALYTICS", "name" to "Firebase Analytics"))))))
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }

        // notifications: the system's settings page of the app's notifications
        start.node(main, "the notifications entry") { it.tag() == "NOTIFICATION_SETTINGS" }.click()
        val notifications = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications?.action)
        assertEquals(main.packageName, notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // language: German picked; kept, the app's resources in German, the profile again; chosen when the list opens again
        val visited = mutableListOf<String>()
        main.navHost().navController.addOnDestinationChangedListener { _, destination, _ ->
            visited += runCatching { main.resources.getResourceEntryName(destination.id) }.getOrDefault("${destination.id}")
        }
        openLanguages(start, main).findViewById<RadioButton>(R.id.radio_button).performClick()
        try {
            start.waitFor("the profile again") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; destinations since the tap: $visited; language " +
                "${SettingsPersister_.getInstance_(start.app).selectedAppLanguage}; ${start.appThrown()}", e)
        }
        assertEquals("de", SettingsPersister_.getInstance_(start.app).selectedAppLanguage)
        assertEquals(Locale.GERMAN.language, main.resources.configuration.locales[0].language)
        val again = openLanguages(start, main)
        start.save(main, "settings-language")
        assertEquals(true, again.findViewById<RadioButton>(R.id.radio_button).isChecked)
        main.onBackPressedDispatcher.onBackPressed()
        start.waitFor("the profile after the language") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }

        // privacy: everything accepted at the start; the analytics group switched off and saved is kept
        val privacy = PrivacySettingsManager_.getInstance_(start.app)
        assertEquals(true, privacy.adobeAnalytics)
        var consent = openPrivacy(start, main)
        analyticsSwitch(start, consent).performClick()
        consent.findViewById<View>(R.id.button_submit_details).performClick()
        start.waitFor("the privacy settings to close") { consent.isFinishing }
        assertEquals(listOf(false, false), listOf(privacy.adobeAnalytics, privacy.firebaseAnalytics))
        consent = openPrivacy(start, main)
        start.save(consent, "settings-privacy")
        assertEquals(false, analyticsSwitch(start, consent).isChecked)
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The profile's language entry: the language list, scrolled to German's row (returned). */
    private fun openLanguages(start: AppStart, main: MainActivity): View {
        start.node(main, "the language entry") { it.tag() == "LANGUAGE_SELECT" }.click()
        start.waitFor("the language list") { main.navHost().navController.currentDestination?.id == R.id.languageSelectionFragment }
        val list = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_language_selection)
        var codes: List<String> = emptyList()
        start.waitFor("the languages") {
            codes = (list.adapter as LanguageSelectionAdapter?)?.items.orEmpty().map { it.languageCode }
            codes.isNotEmpty()
        }
        val position = codes.indexOf("de")
        assertEquals("German among $codes", true, position >= 0)
        list.scrollToPosition(position)
        var row: View? = null
        start.waitFor("German's row") {
            row = list.findViewHolderForAdapterPosition(position)?.itemView
            row?.findViewById<TextView>(R.id.tv_local_display_name)?.text?.toString() == Locale.GERMAN.getDisplayName(Locale.GERMAN)
        }
        return row!!
    }

    /** The profile's privacy entry: the consent settings screen (ConsentBannerActivity_ with its settings page). */
    private fun openPrivacy(start: AppStart, main: MainActivity): Activity {
        start.node(main, "the privacy entry") { it.tag() == "PRIVACY_SETTINGS" }.click()
        val intent = start.next(main)
        // on a device an activity the manifest does not name can't be started
        assertNotNull("the manifest names ${intent.component?.className}", main.packageManager.resolveActivity(intent, 0))
        return start.open(intent)
    }

    /** The consent settings' analytics group switch, once the group is listed. */
    private fun analyticsSwitch(start: AppStart, consent: Activity): CompoundButton {
        var switch: CompoundButton? = null
        start.waitFor("the analytics group") {
            val groups = consent.findViewById<RecyclerView?>(R.id.categories_recyclerview)
            switch = groups?.takeIf { it.childCount > 0 }?.getChildAt(0)
                ?.takeIf { it.findViewById<TextView>(R.id.name)?.text?.toString() == "Analytics" }
                ?.findViewById(R.id.category_switch)
            switch != null
        }
        return switch!!
    }
}
