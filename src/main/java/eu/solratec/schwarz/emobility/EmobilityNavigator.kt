/*
 * Lists the moves between the SDK's screens, from charge status, search and dashboard to system
 * settings, the dialler, a PDF or map navigation. A NavigatorFactory makes one navigator for a
 * given fragment, and most show methods take an AnimationMode that picks how the next screen comes
 * in.
 */
package eu.solratec.schwarz.emobility

import android.content.Intent
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.domain.model.Connector
import dorvatix.model.ChargePoint

/**
 * Moves between the SDK's screens; FragmentNavigator does it with fragment transactions on the
 * host fragment's container.
 */
interface EmobilityNavigator {
    fun openNavigation(lat: Double, lng: Double)

    fun showWebPage(url: String, animationMode: AnimationMode)

    fun showFinishedCharge(transactionId: String, finishingProcess: Boolean, addInsteadOfReplace: Boolean, chargeStopped: Boolean)

    fun dialPhone(phoneNumber: String)

    fun goBack()

    /**
     * launcher is nullable; when one is passed, the calling screen can receive a result once the
     * user returns from the settings screen.
     */
    fun openLocationSettings(launcher: ActivityResultLauncher<Intent>?)

    fun openAppSettings(launcher: ActivityResultLauncher<Intent>?)

    fun openPdf(url: String)

    fun showPushedScreen()

    /**
     * transactionId may be null here, while showFinishedCharge requires one.
     */
    fun showChargeStatus(transactionId: String?, animationMode: AnimationMode)

    fun showAssistanceDetail(connector: Connector, skipBackStack: Boolean, animationMode: AnimationMode)

    fun showSessionScreen(animationMode: AnimationMode)

    fun showSearchResults(originLocation: Location?, chargePoints: List<ChargePoint>)

    fun showListScreen(animationMode: AnimationMode)

    fun showConnectorOverview(connector: Connector, animationMode: AnimationMode)

    fun showInfoPage(animationMode: AnimationMode)

    fun showSearch(skipBackStack: Boolean, animationMode: AnimationMode)

    fun showDashboard(skipBackStack: Boolean, animationMode: AnimationMode)

    fun openFirstScreen()

    fun restartActivity()

    fun showAssistance()

    fun showSecondaryScreen()

    fun showOverviewScreen()

    fun showInfoScreen()

    /**
     * How a screen comes in (AnimationHelper).
     */
    enum class AnimationMode {
        // This enum is its own type, separate from Navigator.AnimationMode with its different
        // values, so a value of one cannot be passed to the other interface's methods.
        PUSH,
        BOTTOM_UP,
        BOTTOM_UP_AND_UP_TO_BOTTOM,
        NONE
    }

    interface NavigatorFactory {
        fun create(fragment: Fragment): EmobilityNavigator
    }
}
