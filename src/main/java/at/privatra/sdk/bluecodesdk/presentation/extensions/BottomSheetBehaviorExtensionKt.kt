/*
 * Rounds a bottom-sheet card's corners in step with how far it is dragged. One shared callback
 * sets the radius to (1 − slideOffset) × cornerRadius, where cornerRadius is 20f passed through
 * toDevicePx. A fully expanded sheet (offset 1) gets square corners, and a collapsed sheet (offset
 * 0) gets the full radius. The add and remove helpers set the starting radius and attach or detach
 * that callback.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.view.View
import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView

private val cornerRadius = 20f.toDevicePx
private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        (bottomSheet as? MaterialCardView)?.radius = (1 - slideOffset) * cornerRadius
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the settled expanded and collapsed states snap the radius, and every other state
        // leaves it to onSlide.
        val offset = when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> 1f
            BottomSheetBehavior.STATE_COLLAPSED -> 0f
            else -> return
        }
        (bottomSheet as? MaterialCardView)?.radius = (1 - offset) * cornerRadius
    }
}

internal fun BottomSheetBehavior<MaterialCardView>.addCornerAnimation(view: MaterialCardView) {
    view.radius = cornerRadius
    addBottomSheetCallback(bottomSheetCallback)
}

internal fun BottomSheetBehavior<MaterialCardView>.removeCornerAnimation(view: MaterialCardView) {
    view.radius = 0f
    removeBottomSheetCallback(bottomSheetCallback)
}
