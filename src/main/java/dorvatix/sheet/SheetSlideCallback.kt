package dorvatix.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dorvatix.chargestatus.ScrimAlphaUpdater

/**
 * Bottom sheet callback that forwards the slide offset to [slideListener]
 * while the sheet is dragged.
 */
internal class SheetSlideCallback(
    private val slideListener: ScrimAlphaUpdater,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Called repeatedly while the sheet moves; the offset is passed on unchanged.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        this.slideListener.invoke(slideOffset)
    }

    /**
     * State changes are ignored; only the slide offset is used.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
}
