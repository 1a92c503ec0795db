/*
 * Switches the VAS bottom sheet between a draggable mode and a fixed one for each Boolean
 * received. True makes the sheet draggable, shows the drag handle, raises the container's
 * elevation and adds the corner animation. False undoes each of these and also forces the sheet to
 * collapse. Each bottom sheet step is skipped when the fragment has no behavior attached.
 */
package at.privatra.sdk.bluecodesdk.features.main

import android.view.View.GONE
import android.view.View.VISIBLE
import at.privatra.sdk.bluecodesdk.presentation.extensions.addCornerAnimation
import at.privatra.sdk.bluecodesdk.presentation.extensions.removeCornerAnimation
import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import kotlinx.coroutines.flow.FlowCollector

internal class VasFullscreenSink(
    private val fragment: MainFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.bottomSheetBehavior?.isDraggable = value

        fragment.binding.dragHandleView.visibility = if (value) VISIBLE else GONE

        // Only false forces the collapsed state, so a sheet that can no longer be dragged is left
        // at its peek height instead of expanded.
        if (!value) {
            fragment.bottomSheetBehavior?.state = STATE_COLLAPSED
        }

        // True gives an elevation of 10 converted with toDevicePx; false gives 0.
        fragment.binding.vasContainer.cardElevation =
            if (value) 10f.toDevicePx.toFloat() else 0f

        if (value)
            fragment.bottomSheetBehavior?.addCornerAnimation(fragment.binding.vasContainer)
        else
            fragment.bottomSheetBehavior?.removeCornerAnimation(fragment.binding.vasContainer)
    }
}
