/*
 * Declares the abstract bottom sheet dialog contract for showing and popping content; the
 * companion factory always returns a new BottomSheetFragmentImpl.
 */
package at.privatra.sdk.bluecodesdk.features.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

public abstract class BottomSheetFragment : BottomSheetDialogFragment() {
    public abstract fun showFragment(clearLastBackStackEntry: Boolean = false)

    public abstract fun popBackStack()

    public companion object {
        public fun createInstance(): BottomSheetFragment {
            return BottomSheetFragmentImpl()
        }
    }
}
