/*
 * Callback that sends the fragment's navigator to the two given coordinates.
 */
package dorvatix.chargermap

class CoordinatesLambda(private val fragment: ChargerMapFragment) : (Double, Double) -> Unit {
    override fun invoke(p1: Double, p2: Double) {
        fragment.navigator.navigateTo(p1, p2)
    }
}
