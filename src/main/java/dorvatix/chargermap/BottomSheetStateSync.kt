/*
 * Hides the fragment's detail sheet, then copies the fragment's current sheet state onto the
 * general menu's bottom sheet behavior.
 */
package dorvatix.chargermap

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateSync(private val fragment: ChargerMapFragment) : () -> Unit {
    override fun invoke() {
        this.fragment.hideDetailSheet(false)
        val state = this.fragment.sheetState
        // Only expanded, collapsed and half-expanded states are copied; dragging, settling or
        // hidden states leave the menu sheet as it is.
        if (state == BottomSheetBehavior.STATE_EXPANDED ||
            state == BottomSheetBehavior.STATE_COLLAPSED ||
            state == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            val menuBehavior = this.fragment.generalMenuBehavior!!
            menuBehavior.setState(state)
        }
    }
}
