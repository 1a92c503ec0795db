package dorvatix.chargers

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Forwards bottom sheet state changes and slide offsets to the given functions.
 */
class SheetCallbackAdapter(
    private val onStateChanged: (Int) -> Unit,
    private val onSlide: (Float) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * The sheet View is dropped, so callbacks receive only the state or offset.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        onStateChanged.invoke(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        onSlide.invoke(slideOffset)
    }
}
