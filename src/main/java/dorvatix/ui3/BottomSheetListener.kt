/*
 * Adapts bottom sheet callbacks to two function-style handlers. Slide offsets, which the Material
 * library reports from -1 (hidden) to 1 (expanded), go to one handler, and state constants go to
 * the other.
 */
package dorvatix.ui3

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dorvatix.chargermap.DetailSheetStateHandler
import dorvatix.chargermap.DimDetailSheetReference

internal class BottomSheetListener(
    private val stateListener: DetailSheetStateHandler,
    private val slideListener: DimDetailSheetReference,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        slideListener(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        stateListener(newState)
    }
}
