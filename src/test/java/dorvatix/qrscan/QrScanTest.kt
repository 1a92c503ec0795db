/*
 * Runs the whole SDK through SdkHost and opens the QR scan screen with
 * FragmentNavigator2.navigateToScreenC from the onboarding screen. Codes are fed by posting the
 * barcode library's decode-succeeded message straight to the BarcodeView's private result handler,
 * so no camera frames are needed. Depending on the code and the stub back end's state, the tests
 * expect the consent screen, the connectors overview, an error dialog or the write-code screen.
 * The camera permission is granted before the scanner opens, except in the test where it is
 * refused. The main looper is then advanced 150 ms because the camera check runs with a delay.
 */
package dorvatix.qrscan

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import dorvatix.acceptance.AcceptanceFragment
import dorvatix.chargers.SdkHost
import dorvatix.chargers.screen
import dorvatix.charging.ConnectorArguments
import dorvatix.ui.OnboardingFragment
import dorvatix.writecode.WriteCodeFragment
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The QR scan screen as the navigator opens it in the running SDK, fed what its barcode view decodes. */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {

    /**
     * One host per test instance; each test sets activity when it starts the host.
     */
    private val host = SdkHost().initialize()
    private lateinit var activity: EmobilityActivity

    private fun openScanner(): QrScanFragment {
        // Granted before the activity starts, so the delayed camera check finds the permission and
        // arms the decoder without asking.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        activity = host.start()
        val first = host.await { activity.screen() as? OnboardingFragment }
        FragmentNavigator2(first).navigateToScreenC(false, Navigator.AnimationMode.NONE)
        val scan = host.await { activity.screen() as? QrScanFragment }
        // the camera check runs 100 ms after the screen resumes; with the permission it arms the decoder
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        return scan
    }

    /** What the decoder thread hands the barcode view once it has read a QR code. */
    private fun QrScanFragment.decoded(text: String) {
        // binding is non-null only while the fragment has a view; the library's BarcodeView sits
        // inside the binding's barcodeView wrapper.
        val view = binding!!.barcodeView.barcodeView
        // resultHandler is private in BarcodeView, so reflection reads it; the message then goes
        // through the same handler a real decode would use.
        val results = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        results.obtainMessage(
            com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)
        ).sendToTarget()
    }

    /**
     * Waits until the newest dialog Robolectric has seen is an AlertDialog that is showing; a
     * dismissed one does not count.
     */
    private fun dialog(): AlertDialog = host.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    /**
     * Fails with a NullPointerException if the dialog has no title view.
     */
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun aScannedChargePointCodeAsksForConsentThenOpensItsConnectorsOverview() {
        val scan = openScanner()
        // The evseid query parameter carries the connector id that the overview later receives.
        scan.decoded("https://charge.example.org/start?evseid=DE*ZAL*E1")

        // Waits until the consent screen's scroll content is visible before pressing its action
        // button.
        val consent = host.await { (activity.screen() as? AcceptanceFragment)?.takeIf { it.binding?.scrollView?.visibility == View.VISIBLE } }
        consent.binding!!.actionButton.performClick()

        val overview = host.await { activity.screen() as? OverviewFragment }
        assertEquals("DE*ZAL*E1", ConnectorArguments.getConnector(overview).evseId)
        // Accepting records the user in the stub back end's accepted map.
        assertTrue("user-1" in host.backend.accepted)
    }

    @Test
    fun aCodeWithoutAnEvseIdOrOfNoConnectorShowsItsDialogAndTheButtonArmsTheScannerAgain() {
        val scan = openScanner()
        // A station parameter in place of evseid gives the invalid-code dialog.
        scan.decoded("https://charge.example.org/start?station=DE*ZAL*E1")
        var dialog = dialog()
        assertEquals("emobility_scanqr_invalidpopuptitle", dialog.title())
        // The loading view is hidden again once the invalid code has been handled.
        assertEquals(View.GONE, scan.binding!!.loadingView.visibility)
        // one result stops decoding until the dialog's button arms it again
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.await { dialog.takeUnless { it.isShowing } }

        // This EVSE id gives the invalid-connector dialog while the scan screen stays open.
        scan.decoded("https://charge.example.org/start?evseid=DE*ZAL*E9")
        dialog = dialog()
        assertEquals("emobility_scanqr_invalidconnectorpopuptitle", dialog.title())
        assertTrue(activity.screen() is QrScanFragment)
    }

    @Test
    fun anOccupiedConnectorOpensItsOverviewWithNoWayToStart() {
        // An entry for user-1 marks consent as already given, so the consent screen is skipped.
        host.backend.accepted["user-1"] = JsonObject().apply { addProperty("email", "ana@example.org") }
        val scan = openScanner()
        scan.decoded("https://charge.example.org/start?evseid=DE*ZAL*E2")

        // consent given before: the overview opens at once
        val overview = host.await { (activity.screen() as? OverviewFragment)?.takeIf { it.binding.startButton.text.isNotEmpty() } }
        assertEquals("DE*ZAL*E2", ConnectorArguments.getConnector(overview).evseId)
        // The button has its text but stays disabled for this connector, which the test name says
        // is occupied.
        assertFalse(overview.binding.startButton.isEnabled)
    }

    @Test
    fun aUserWhoRefusesTheCameraSeesWhyAndIsNotAskedAgainOnReturning() {
        // No permission is granted here, so the camera check after 150 ms has to request it.
        activity = host.start()
        val first = host.await { activity.screen() as? OnboardingFragment }
        FragmentNavigator2(first).navigateToScreenC(false, Navigator.AnimationMode.NONE)
        val scan = host.await { activity.screen() as? QrScanFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        // Robolectric keeps the activity's last permission request, its code and the permissions
        // it asked for.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // the user refuses; Android shows its dialog no more, so the app offers no rationale either
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        // the permission dialog paused the screen; back on it
        host.controller!!.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))

        // assertSame shows no new request was made after the resume; the restricted-camera view is
        // shown instead.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
        assertEquals(View.VISIBLE, scan.binding!!.restrictedCameraView.visibility)
    }

    @Test
    fun theCodeButtonOpensTheWriteCodeScreen() {
        val scan = openScanner()
        // The code button leaves scanning for manual entry.
        scan.binding!!.codeButton.performClick()
        host.await { activity.screen() as? WriteCodeFragment }
    }
}
