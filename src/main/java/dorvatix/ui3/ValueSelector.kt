/*
 * Function object that returns a connector's evseId as its string value.
 */
package dorvatix.ui3

import dorvatix.model2.ChargePointDetailsConnector

internal object ValueSelector : (ChargePointDetailsConnector) -> String {

    override fun invoke(connector: ChargePointDetailsConnector): String =
        connector.evseId
}
