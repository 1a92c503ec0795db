/*
 * Builds a store whose reorganisation runs from three to twenty days ahead, has ReorgController
 * show its dialog on a bare themed activity, and checks the dialog's message against both dates.
 * The same inDays helper makes the store's ISO dates and the expected dotted dates, so both sides
 * name the same days wherever the test runs. Couchbase Lite and both persistence configurations
 * are set up by hand first, since no Application does it here.
 */
package com.zalrelio.zalrelio.storefinder

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.model.store.StoreReorgWrapper
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The reorganisation dialog a store's page shows (StoreFragment, through ReorgController) for the home store.
 */
@RunWith(RobolectricTestRunner::class)
class ReorgControllerTest {

    @Test
    fun aRebuildStartingThisWeekIsAnnouncedWithItsStartAndEndDates() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The database library and both persistence configurations are set up ahead of the first
        // settings write below.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        SettingsPersister_.getInstance_(app).setShowPreReorgaDialog(true)
        // Adds the days to today's calendar, rolling over month and year ends, and formats the
        // result. For example, inDays(3, "yyyy-MM-dd") and inDays(3, "dd.MM.yyyy") name the same
        // day, three days out, in two patterns.
        fun inDays(days: Int, pattern: String) =
            SimpleDateFormat(pattern).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time)
        val store = StoreEntity.create().apply {
            storeReorg = StoreReorgWrapper().builder().setFrom(inDays(3, "yyyy-MM-dd")).setTo(inDays(20, "yyyy-MM-dd")).exit()
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity needs an AppCompat-derived theme, so one is set before setup() creates
        // the activity and before any dialog inflates.
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = screen.setup().get()

        ReorgController_.getInstance_(activity).showReorgDialogWhenNeeded(store, activity)

        // The latest dialog's standard message view holds the text; both dates appear in dotted
        // form.
        assertEquals("Your store will be rebuilt from ${inDays(3, "dd.MM.yyyy")} to ${inDays(20, "dd.MM.yyyy")}.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
