package dorvatix.chargermap

class SheetRestoreAction(
    private val owner: ChargerMapFragment
) : Function0<Unit> {
    override fun invoke() {
        owner.hideDetailSheet(isAddState = false)
        val lastState = owner.sheetState

        // Only expanded, collapsed or half-expanded states are restored
        when (lastState) {
            // Any other saved state leaves the sheet hidden, and a null menuSheetBehavior throws.
            3, 4, 6 -> owner.generalMenuBehavior!!.setState(lastState)
        }
    }
}
