/*
 * Lists the moves between the SDK's screens: charge status and stopped charges, connector details
 * and overview, lists, settings, onboarding, web pages, PDFs, phone calls and navigation to a
 * coordinate. A NavigatorFactory builds one navigator for a fragment, and many show methods take
 * an AnimationMode for how the next screen enters.
 */
package eu.solratec.schwarz.emobility

import android.content.Intent
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.domain.model.Connector
import dorvatix.model.ChargePoint

/**
 * Moves between the SDK's screens (FragmentNavigator2 does it with fragment transactions).
 */
interface Navigator {
    /**
     * transactionId is required here, while showChargeStatus accepts a null one.
     */
    fun showChargeStopped(transactionId: String, finishingProcess: Boolean, useAdd: Boolean, chargeStopped: Boolean)

    fun showStartScreen()

    fun replaceFragmentAnimated(skipFragmentInBackStack: Boolean, animationMode: AnimationMode)

    fun navigateToScreenC(skipFragmentInBackStack: Boolean, animationMode: AnimationMode)

    fun restartActivity()

    fun showAssistance()

    fun showOnboarding()

    fun showScreenG()

    fun showStampcard()

    /**
     * The launcher is nullable so a caller may pass none; when one is given, the calling screen
     * can get a result back after the settings screen closes.
     */
    fun openAppSettings(launcher: ActivityResultLauncher<Intent>?)

    fun openPdf(url: String)

    fun showFilterScreen()

    fun showConnectorDetails(connector: Connector, skipFragmentInBackStack: Boolean, animationMode: AnimationMode)

    fun showHomeScreen(animationMode: AnimationMode)

    fun showChargeStatus(transactionId: String?, animationMode: AnimationMode)

    fun showWebPage(url: String, animationMode: AnimationMode)

    fun dialPhone(phoneNumber: String)

    fun goBack()

    fun showChargePoints(currentLocation: Location?, chargePoints: List<ChargePoint>)

    fun showSettingsScreen(animationMode: AnimationMode)

    fun openLocationSettings(launcher: ActivityResultLauncher<Intent>?)

    fun showTransactionList(animationMode: AnimationMode)

    fun showConnectorOverview(connector: Connector, animationMode: AnimationMode)

    fun openNavigation(latitude: Double, longitude: Double)

    /**
     * How a screen comes in (FragmentAnimations).
     */
    enum class AnimationMode {
        // Separate from EmobilityNavigator.AnimationMode: both have PUSH and NONE, but this one
        // has TOP_DOWN_AND_DOWN_TO_TOP and no plain BOTTOM_UP, so the two cannot be used in place
        // of each other.
        PUSH,
        BOTTOM_UP_AND_UP_TO_BOTTOM,
        TOP_DOWN_AND_DOWN_TO_TOP,
        NONE
    }

    interface NavigatorFactory {
        fun create(fragment: Fragment): Navigator
    }
}
