/*
 * Maps connector mode strings exactly: "Mode_3" to TYPE_2, "Mode_4" to CCS, "CHAdeMO" to CHAdeMO,
 * and anything else to null.
 */
package dorvatix.mapping

import dorvatix.error.ConnectorType

internal fun String?.toConnectorType(): ConnectorType? {
    return when (this) {
        "Mode_3" -> ConnectorType.TYPE_2
        "Mode_4" -> ConnectorType.CCS
        "CHAdeMO" -> ConnectorType.CHAdeMO
        else -> null
    }
}
