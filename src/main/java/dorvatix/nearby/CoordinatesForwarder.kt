/*
 * Turns the latitude and longitude from a row's directions tap into
 * NearbySideEffect.OnHowToGetClicked and hands it to the side-effect handler.
 */
package dorvatix.nearby

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.NearbySideEffectHandler
import dorvatix.nearby.NearbyPageLayout.NearbySideEffect

internal class CoordinatesForwarder(
    private val sideEffectHandler: NearbySideEffectHandler
): (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        sideEffectHandler.invoke(
            NearbySideEffect.OnHowToGetClicked(latitude, longitude)
        )
    }
}
