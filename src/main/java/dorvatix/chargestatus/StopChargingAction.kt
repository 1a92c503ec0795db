/*
 * Callable that collapses the bottom sheet, shows the global loading view and reports the stop to
 * the presenter.
 */
package dorvatix.chargestatus

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import eu.solratec.schwarz.emobility.domain.model.ChargeLog

internal class StopChargingAction(private val f: ChargeStatusFragment) : () -> Unit {
    override fun invoke() {
        f.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        // Set before handleAction, because the Stopped action reads the status from this field.
        f.chargeLogStatus = ChargeLog.Status.Stopped
        f.binding.globalLoadingView.visibility = View.VISIBLE
        f.presenter.handleAction(ChargeStatusAction.Stopped(f.chargeLogStatus))
    }
}
