/*
 * Callable that collapses the fragment's bottom sheet, then sends StopConfirmed with the
 * fragment's current chargeLogStatus to the presenter; the !! throws if bottomSheetBehavior is
 * null.
 */
package dorvatix.chargestatus

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CollapseAndNotify(private val f: ChargeStatusFragment) : () -> Unit {
    override fun invoke() {
        f.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        f.presenter.handleAction(ChargeStatusAction.StopConfirmed(f.chargeLogStatus))
    }
}
