/*
 * Callback that reports the selected position to the presenter's charger-selection tracking.
 */
package dorvatix.chargermap

class TabSelectLambda(private val fragment: ChargerMapFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.presenter.trackChargerSelection(position)
    }
}
