/*
 * Checks the version-check manager, which reads two update flags from the stored settings and
 * shows an alert dialog 750 ms after each check. The looper is paused, so the delayed task only
 * runs when a test advances the main looper's clock. Each check gets a new activity, and the
 * dialog is read back through ShadowDialog's latest dialog. The order of the checks matters,
 * because showing the recommended-update hint clears its flag, while the forced flag stays set.
 * The tests reset ShadowDialog before checks that expect no dialog, so a dialog from an earlier
 * test cannot be returned.
 */
package com.zalrelio.uicore.snackbar

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * The version check (as the app's lifecycle manager runs it on each activity) shows the dialog the
 * stored flags ask for, 750 ms later on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VersionCheckManagerTest {

    /**
     * The settings and the manager are taken from the application context; only the activities
     * differ between checks.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
        BinderConfig.configure(Couchbase2ConnectorWrapper(context))
    }

    /**
     * A fresh, fully set-up activity for each check, so a dialog from an earlier check does not
     * sit on the same activity.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        }

    /**
     * Advances fake time by exactly the manager's 750 ms delay, then returns the most recently
     * created dialog, or null if none was created.
     */
    private fun shownDialogAfterDelay(): Dialog? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750))
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Reads the title from AppCompat's alertTitle view.
     */
    private fun Dialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()

    @Test
    fun aRecommendedUpdateShowsTheHintOnceThenTheForcedUpdateDialog() {
        val settings = SettingsPersister_.getInstance_(context)
        // Both flags are set, yet the first check shows only the hint.
        settings.setRecommendUpdateActive(true)
        settings.setForceUpdateActive(true)
        val manager: VersionCheckManager = VersionCheckManagerImplManager_.getInstance_(context)

        manager.checkVersionUpdate(activity())
        val hint = shownDialogAfterDelay() as AlertDialog
        assertTrue(hint.isShowing)
        assertEquals("Update available", hint.title())
        // Showing the hint cleared its stored flag; this is what lets the next check go on to the
        // forced dialog.
        assertEquals(false, settings.recommendUpdateActive)

        // the hint flag is cleared, so the next check shows the forced dialog, which can't be cancelled
        manager.checkVersionUpdate(activity())
        val forced = shownDialogAfterDelay() as AlertDialog
        // A second, separate dialog; the hint is not reused.
        assertTrue(forced !== hint && forced.isShowing)
        assertEquals("Update required", forced.title())
        assertFalse(shadowOf(forced as Dialog).isCancelable)
        // Unlike the hint flag, the forced flag stays set after its dialog is shown.
        assertEquals(true, settings.forceUpdateActive)
    }

    @Test
    fun noDialogWithoutAFlagOrForAFinishedActivity() {
        val settings = SettingsPersister_.getInstance_(context)
        settings.setRecommendUpdateActive(false)
        settings.setForceUpdateActive(false)
        val manager = VersionCheckManagerImplManager_.getInstance_(context)
        // Clears the dialog that earlier tests left behind, so the null checks below mean that no
        // dialog was created.
        ShadowDialog.reset()

        manager.checkVersionUpdate(activity())
        assertNull(shownDialogAfterDelay())

        settings.setForceUpdateActive(true)
        // The activity has already finished before the check starts.
        val finished = activity().apply { finish() }
        manager.checkVersionUpdate(finished)
        assertNull(shownDialogAfterDelay())
    }

    @Test
    fun noForcedDialogWhenTheActivityFinishesBeforeTheDelay() {
        val settings = SettingsPersister_.getInstance_(context)
        settings.setRecommendUpdateActive(false)
        settings.setForceUpdateActive(true)
        ShadowDialog.reset()

        val leaving = activity()
        VersionCheckManagerImplManager_.getInstance_(context).checkVersionUpdate(leaving)
        // The check starts while the activity is alive, but it finishes before the 750 ms pass, so
        // the delayed step shows nothing.
        leaving.finish()
        assertNull(shownDialogAfterDelay())
    }
}
