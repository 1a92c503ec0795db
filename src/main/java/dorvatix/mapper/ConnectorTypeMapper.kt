/*
 * Translates a charging mode string to ConnectorType by exact match. Null or unknown values give
 * null, and each caller decides whether to throw.
 */
package dorvatix.mapper

import dorvatix.error.ConnectorType

internal object ConnectorTypeMapper {
    fun toConnectorType(value: String?): ConnectorType? {
        return when (value) {
            "Mode_3" -> ConnectorType.TYPE_2
            "Mode_4" -> ConnectorType.CCS
            "CHAdeMO" -> ConnectorType.CHAdeMO
            else -> null
        }
    }
}
