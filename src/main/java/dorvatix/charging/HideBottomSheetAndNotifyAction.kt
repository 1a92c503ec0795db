/*
 * Function object that collapses the fragment's bottom sheet, then sends StopConfirmed with the
 * fragment's current chargeStatus to its presenter.
 */
package dorvatix.charging

import com.google.android.material.bottomsheet.BottomSheetBehavior

class HideBottomSheetAndNotifyAction(val chargeStatusFragment: ChargeStatusFragment) : () -> Unit {
    override fun invoke() {
        chargeStatusFragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        val presenter = chargeStatusFragment.presenter
        presenter.handleAction(ChargingState.StopConfirmed(chargeStatusFragment.chargeStatus))
    }
}
