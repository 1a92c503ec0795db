/*
 * Passes each slide offset from a BottomSheetBehavior straight to the ScrimAlphaSetter it was
 * given, and ignores state changes.
 */
package dorvatix.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dorvatix.charging.ScrimAlphaSetter

class BottomSheetSlideCallback(
    private val slideListener: ScrimAlphaSetter
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Material reports slideOffset from -1 (hidden) through 0 (collapsed) to 1 (expanded), and it
     * is forwarded unchanged.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        slideListener.invoke(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // noop
    }
}
