/*
 * Expands or collapses the fragment's bottom sheet for each Boolean request, and does nothing when
 * the fragment has no bottom sheet behavior.
 */
package at.privatra.sdk.bluecodesdk.features.main

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SetVasFullscreenSink(
    private val fragment: MainFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.bottomSheetBehavior?.settleSheetState(value)
    }

    private suspend fun BottomSheetBehavior<*>.settleSheetState(
        value: Boolean
    ) {
        // True expands at once. False suspends 250 ms before it collapses, so emit does not return
        // until then. If the coroutine is cancelled during the delay, the state is never set.
        state = if (value) {
            STATE_EXPANDED
        } else {
            // Collapsing waits a short moment first
            delay(250L)
            STATE_COLLAPSED
        }
    }
}
