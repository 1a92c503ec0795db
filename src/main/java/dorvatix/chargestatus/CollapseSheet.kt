/*
 * Callable that only collapses the fragment's bottom sheet; the !! throws NullPointerException
 * while bottomSheetBehavior is null.
 */
package dorvatix.chargestatus

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CollapseSheet(private val f: ChargeStatusFragment) : () -> Unit {
    override fun invoke() {
        f.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
