/*
 * Opens navigation through the fragment's navigator at the given latitude and longitude.
 */
package dorvatix.chargermap

class MapCenterListener(
    private val owner: ChargerMapFragment
) : Function2<Double, Double, Unit> {
    override fun invoke(lat: Double, lon: Double) {
        owner.navigator.openNavigation(lat, lon)
    }
}
