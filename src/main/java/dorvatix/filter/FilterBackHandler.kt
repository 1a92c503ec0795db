/*
 * Forwards any Unit event to the hosting activity's back-press dispatcher, as if Back were
 * pressed.
 */
package dorvatix.filter

class FilterBackHandler(private val fragment: FilterFragment) : (Unit) -> Unit {
    override operator fun invoke(event: Unit) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
