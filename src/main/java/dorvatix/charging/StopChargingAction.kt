/*
 * Function object for the stop-charging choice: it collapses the bottom sheet, marks the
 * fragment's status Stopped, shows the global loading view and tells the presenter.
 */
package dorvatix.charging

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import eu.solratec.schwarz.emobility.domain.model.ChargeLog

class StopChargingAction(val chargeStatusFragment: ChargeStatusFragment) : () -> Unit {
    override fun invoke() {
        chargeStatusFragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        // This is set before the action is built, so ChargingState.Stopped carries the Stopped
        // status.
        chargeStatusFragment.chargeStatus = ChargeLog.ChargeStatus.Stopped
        chargeStatusFragment.binding.globalLoadingView.visibility = View.VISIBLE
        val presenter = chargeStatusFragment.presenter
        presenter.handleAction(ChargingState.Stopped(chargeStatusFragment.chargeStatus))
    }
}
