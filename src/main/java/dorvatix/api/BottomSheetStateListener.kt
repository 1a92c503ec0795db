/*
 * Forwards bottom-sheet events: each slide offset goes unchanged to the given callback, and each
 * new state is stored on the ChargerMenuView as lastButtonSheetState.
 */
package dorvatix.api

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuView
import dorvatix.chargermap.DimMenuSheetReference

class BottomSheetStateListener(
    val view: ChargerMenuView,
    val callback: DimMenuSheetReference,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        callback.invoke(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        view.lastButtonSheetState = newState
    }
}
