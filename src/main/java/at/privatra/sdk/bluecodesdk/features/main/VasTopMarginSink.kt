/*
 * Recomputes the bottom sheet's peek height from each top margin value once the fragment's root
 * view height is known. It then asks the fragment to update the VAS height for the current state.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.presentation.extensions.height
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector

internal class VasTopMarginSink(
    private val fragment: MainFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onHeightChanged(value)
    }

    private fun onHeightChanged(value: Int) {
        // Nothing happens when the fragment has no view.
        fragment.view?.height { height ->
            fragment.bottomSheetBehavior?.applyPeekHeight(value, height)
            fragment.updateVasHeightByState()
        }
    }

    private fun BottomSheetBehavior<*>.applyPeekHeight(
        topMarginDp: Int,
        dialogHeightPx: Int
    ) {
        // For example, a view height of 800 and a value of 120 give a peek height of 680.
        this.peekHeight = (dialogHeightPx - topMarginDp)
    }
}
