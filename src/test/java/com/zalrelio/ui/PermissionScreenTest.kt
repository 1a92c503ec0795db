/*
 * Drives a minimal KlPermissionActivity subclass through a location request under Robolectric. The
 * test starts the request and checks which permission the shadow activity recorded. It then feeds
 * a denial back through onRequestPermissionsResult. The denial must produce an InfoDialog tagged
 * "gpsPermissionDialog" that shows the feature_requires_permission text, while the screen's action
 * counter stays at zero.
 */
package com.zalrelio.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.view.base.KlPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen of the app that needs the location, built on the library's KlPermissionActivity. */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {

    /**
     * Overrides only what KlPermissionActivity asks for. The nearest-store getters return null, so
     * no store data is needed. The action only counts its calls, which the test reads to prove
     * that nothing ran.
     */
    class StoreScreen : KlPermissionActivity() {
        var actions = 0
        override val action: (() -> Unit) = { actions++ }
        override fun getRootFrame(): Int? = android.R.id.content
        override fun getToolbarParentView(): ViewGroup? = null
        override fun isToolbarVisible() = false
        override fun getNearestStoreId(): String? = null
        override fun getNearestStoreZipCode(): String? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }

        fun findNearestStore() = handlePermissionRequest()
    }

    @Test
    fun aDeniedLocationPermissionIsExplainedAndNothingRuns() {
        val screen = Robolectric.buildActivity(StoreScreen::class.java).setup().get()

        screen.findNearestStore()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // No dialog may exist before the result arrives; the explanation comes only from the
        // denial.
        assertNull(screen.supportFragmentManager.findFragmentByTag("gpsPermissionDialog"))

        // Reuses the recorded request code and permissions so the result matches the pending
        // request.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val dialog = screen.supportFragmentManager.findFragmentByTag("gpsPermissionDialog") as InfoDialog
        assertEquals(screen.getString(R.string.feature_requires_permission),
            dialog.requireView().findViewById<TextView>(R.id.text_message).text.toString())
        assertEquals(0, screen.actions)
    }
}
