/*
 * When shouldClear is true, sets the activity intent's SCAN_DEEPLINK extra to false and then asks
 * the presenter to open navigation; otherwise it does nothing.
 */
package dorvatix.chargermap

class ClearScanDeeplinkCoroutine(
    private val shouldClear: Boolean,
    private val fragment: ChargerMapFragment
) {

    suspend fun run() {
        if (shouldClear) {
            fragment.requireActivity().intent.putExtra("SCAN_DEEPLINK", false)
            fragment.presenter.openNavigation()

        }
    }


}
