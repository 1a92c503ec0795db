/*
 * Rounds a MaterialCardView bottom sheet's corners when it is collapsed and flattens them as it
 * expands. One shared callback is added and removed through the two extensions.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.view.View
import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView

private val cornerRadius = 20.0f.toDevicePx

private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (bottomSheet is MaterialCardView) {
            // An offset of 0 (collapsed) gives the full radius and 1 (expanded) gives 0. For
            // example, 0.5 gives half the radius.
            bottomSheet.radius = (1.0f - slideOffset) * cornerRadius
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Settled states set the radius exactly: expanded to 0, collapsed to full. All other
            // states leave it unchanged.
            BottomSheetBehavior.STATE_EXPANDED -> 1.0f
            BottomSheetBehavior.STATE_COLLAPSED -> 0.0f
            else -> null
        }?.let {
            if (bottomSheet is MaterialCardView) {
                bottomSheet.radius = (1.0f - it) * cornerRadius
            }
        }
    }
}

internal fun BottomSheetBehavior<MaterialCardView>.addCornerAnimation(
    view: MaterialCardView
) {
    view.radius = cornerRadius.toFloat()
    addBottomSheetCallback(bottomSheetBehaviorCallback)
}

internal fun BottomSheetBehavior<MaterialCardView>.removeCornerAnimation(
    view: MaterialCardView
) {
    view.radius = 0.0f
    removeBottomSheetCallback(bottomSheetBehaviorCallback)
}
