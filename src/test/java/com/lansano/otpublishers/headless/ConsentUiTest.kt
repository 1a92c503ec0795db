/*
 * Checks three consent UI helpers on a Robolectric Android runtime. First, banner JSON is parsed
 * into a BannerUiProperty and its background colour is applied to a View. Second, link colours are
 * chosen in a fixed order. Third, IAB TCF keys are backed up from the default shared preferences
 * into a named profile and restored from it. Each test builds its own inputs. The third test
 * clears the default preferences between steps, so only the restore can bring the keys back.
 */
package com.lansano.otpublishers.headless

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.preference.PreferenceManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lansano.otpublishers.headless.Internal.profile.SharedPrefsBackupHelper
import com.lansano.otpublishers.headless.UI.DataModels.parseBannerData
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LabelProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.extensions.applyBackgroundColor
import com.lansano.otpublishers.headless.UI.extensions.resolveLinkColor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentUiTest {

    /**
     * Application context from Robolectric, shared by the View and the SharedPreferences used
     * below.
     */
    private val context: Context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun bannerJsonBecomesTheColoursAppliedToViews() {
        // Only four keys are given. The asserts show that parseBannerData leaves textColor null
        // for a missing key but gives moreInfoText an empty string, so absent keys do not all map
        // to one default.
        val model = JSONObject(
            """{"BackgroundColor":"#112233","BannerShowRejectAllButton":true,"BannerRejectAllButtonText":"Reject","BannerLinksTextColor":"#00FF00"}"""
        ).parseBannerData(BannerUiProperty(), null)
        assertTrue(model.showRejectAllButton)
        assertEquals("Reject", model.rejectAllButtonText)
        assertNull(model.textColor)
        assertEquals("", model.moreInfoText)

        val view = View(context)
        // applyBackgroundColor turns the parsed colour into a ColorDrawable whose colour equals
        // Color.parseColor of the JSON value.
        view.applyBackgroundColor(model.backgroundColor)
        assertEquals(Color.parseColor("#112233"), (view.background as ColorDrawable).color)
        // no colour keeps what the view has
        view.applyBackgroundColor(null)
        assertEquals(Color.parseColor("#112233"), (view.background as ColorDrawable).color)
    }

    @Test
    fun linkColourPrefersLabelThenLinkThenBanner() {
        val banner = "#00FF00"
        // The label colour "#111111" wins over the link's "#222222" and the banner's "#00FF00".
        assertEquals("#111111", resolveLinkColor(LinkProperty("#222222"), LabelProperty(true, "x", "#111111"), banner))
        // An empty label colour counts as missing, so the link colour "#222222" is used.
        assertEquals("#222222", resolveLinkColor(LinkProperty("#222222"), LabelProperty(true, "x", ""), banner))
        // With no link property and a null label colour, the banner colour passed as the third
        // argument is the fallback.
        assertEquals(banner, resolveLinkColor(null, LabelProperty(true, "x", null), banner))
    }

    @Test
    fun consentDataIsBackedUpToTheProfileAndRestored() {
        val defaults = PreferenceManager.getDefaultSharedPreferences(context)
        // commit() writes synchronously, so the backup that follows sees both keys.
        defaults.edit().putString("IABTCF_TCString", "CONSENT-1").putInt("IABTCF_gdprApplies", 1).commit()
        val helper = SharedPrefsBackupHelper(context)

        // Backs up under the name "profile-a". The clear() after it leaves this copy as the only
        // source for the restore.
        helper.backupProfileData("profile-a", true)
        defaults.edit().clear().commit()
        helper.restoreProfileData("profile-a", true)

        assertEquals("CONSENT-1", defaults.getString("IABTCF_TCString", null))
        assertEquals(1, defaults.getInt("IABTCF_gdprApplies", -1))

        // another profile has nothing backed up; IAB v2 off copies nothing
        defaults.edit().clear().commit()
        // Restoring a name that has no backup must not write the keys back.
        helper.restoreProfileData("profile-b", true)
        // Even the backed-up profile writes nothing back when the flag is false, which the
        // contains check confirms.
        helper.restoreProfileData("profile-a", false)
        assertFalse(defaults.contains("IABTCF_TCString"))
    }
}
