/*
 * Uses a connector's evseId as its name, which may be null.
 */
package dorvatix.chargers

import dorvatix.model.ChargePointDetailsConnector

object ChargerNameSelector : Function1<ChargePointDetailsConnector, String?> {
    override fun invoke(connector: ChargePointDetailsConnector): String? {
        return connector.evseId
    }
}
