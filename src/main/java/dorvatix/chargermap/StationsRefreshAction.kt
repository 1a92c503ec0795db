/*
 * Calls the presenter's onStampcardClicked each time it is invoked.
 */
package dorvatix.chargermap

class StationsRefreshAction(private val fragment: ChargerMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onStampcardClicked()
    }
}
