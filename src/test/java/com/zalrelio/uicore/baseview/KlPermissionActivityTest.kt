/*
 * Checks both branches KlPermissionActivity takes when the system wants a rationale for the fine
 * location permission. LocationScreen exposes isOnBoarding and counts how often its Action runs.
 * Each test builds the screen through screen() and then calls askForLocation. During onboarding
 * the action runs at once and no dialog appears. Otherwise an InfoDialog tagged
 * "gpsPermissionDialog" is shown, and posting a primary-button result under PERMISSION_REQUEST_KEY
 * makes the activity request the permission again.
 */
package com.zalrelio.uicore.baseview

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.ViewGroup
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.location.LocationChangeCallback
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.store.CalcStatus
import com.zalrelio.common.store.StoreLocationChangeCallback
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.util.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * A screen that needs the location: with the permission refused it runs its action during
 * onboarding, otherwise explains in a dialog, whose button asks for the permission again.
 */
@RunWith(RobolectricTestRunner::class)
class KlPermissionActivityTest {

    /**
     * Implements both location callbacks with empty bodies, so any location or nearest-store
     * update during the test is ignored.
     */
    class LocationScreen : KlPermissionActivity(), LocationChangeCallback, StoreLocationChangeCallback {
        var actions = 0
        override fun getAction(): Action<Void> = object : Action<Void> { override fun execute(item: Void?) { actions++ } }
        override fun getRootFrame(): Int? = null
        override fun isToolbarVisible() = false
        override fun getToolbarParentView(): ViewGroup? = null
        override fun onLocationChange(location: Location?) = Unit
        override fun onNearestStoreChange(storeEntity: StoreEntity?) = Unit
        override fun onNearestStoreCalcChange(calcStatus: CalcStatus?) = Unit
        /**
         * Sets the onboarding flag before handlePermissionRequest, because that flag decides which
         * branch the call takes.
         */
        fun askForLocation(onBoarding: Boolean) {
            isOnBoarding = onBoarding
            handlePermissionRequest()
        }
    }

    /**
     * CouchbaseLite.init runs first; only then is each persistence configuration handed a
     * connector wrapper built on the application context.
     */
    @Before
    fun setUp() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
    }

    private fun screen(): LocationScreen {
        val screen = Robolectric.buildActivity(LocationScreen::class.java).setup().get()
        // the user refused once: the system wants a rationale instead of asking again
        shadowOf(screen.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        return screen
    }

    @Test
    fun duringOnboardingARefusedPermissionStillRunsTheAction() {
        val screen = screen()
        screen.askForLocation(onBoarding = true)
        assertEquals(1, screen.actions)
        assertNull(screen.supportFragmentManager.findFragmentByTag("gpsPermissionDialog"))
    }

    @Test
    fun otherwiseADialogExplainsAndItsButtonAsksForThePermissionAgain() {
        val screen = screen()
        screen.askForLocation(onBoarding = false)
        assertEquals(0, screen.actions)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("gpsPermissionDialog") is InfoDialog)

        // Posts a result with the primary-button flag set to true under the key the activity
        // listens on, as a click on the dialog's primary button would.
        screen.supportFragmentManager.setFragmentResult(KlPermissionActivity.PERMISSION_REQUEST_KEY,
            Bundle().apply { putBoolean("Primary Button Clicked", true) })
        // Drains queued main-thread work so the activity's reaction to the result has run before
        // the assertion.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(screen).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
