package dorvatix.chargermap

/**
 * Passes the user's last known location to the presenter.
 */
class LocationDisplayUpdate(
    private val fragment: ChargerMapFragment,
) {
    suspend operator fun invoke() {
        val presenter = fragment.presenter
        // The presenter is read before this suspending fetch.
        val location = fragment.fetchLastLocation()
        presenter.onSearchClicked(location)
    }
}
