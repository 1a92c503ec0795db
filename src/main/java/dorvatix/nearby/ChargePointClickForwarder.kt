/*
 * Wraps the adapter's (ChargePoint, Int) item-click callback as a NearbySideEffect.OnNearbyClick
 * and passes it to the side-effect handler.
 */
package dorvatix.nearby

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.NearbySideEffectHandler
import dorvatix.model2.ChargePoint
import dorvatix.nearby.NearbyPageLayout.NearbySideEffect

internal class ChargePointClickForwarder(
    private val sideEffectHandler: NearbySideEffectHandler
): (ChargePoint, Int) -> Unit {

    override fun invoke(chargePoint: ChargePoint, position: Int) {
        sideEffectHandler.invoke(
            NearbySideEffect.OnNearbyClick(chargePoint, position)
        )
    }
}
