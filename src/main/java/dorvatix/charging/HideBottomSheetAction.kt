/*
 * Function object that collapses the fragment's bottom sheet; it throws if bottomSheetBehavior is
 * still null.
 */
package dorvatix.charging

import com.google.android.material.bottomsheet.BottomSheetBehavior

class HideBottomSheetAction(val chargeStatusFragment: ChargeStatusFragment) : () -> Unit {
    override fun invoke() {
        chargeStatusFragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
