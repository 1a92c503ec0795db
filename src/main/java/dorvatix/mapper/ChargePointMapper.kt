/*
 * Maps a charge point DTO from a list into ChargePoint. Provider and connectors are mapped first,
 * then the id, coordinates, name and address are required. An overall status is derived from the
 * raw connector status strings.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.ChargePointDto
import dorvatix.model2.ChargePoint
import dorvatix.model2.ChargePointStatus

internal object ChargePointMapper {
    fun toChargePoint(response: ChargePointDto): ChargePoint {
        // Mapped first; the results are only checked for null after the coordinates
        val chargerType = ProviderMapper.toProvider(response.provider)
        // Each connector that throws is dropped on its own. When every connector in a non-empty
        // list fails, IllegalStateException is thrown. A null list leaves connectors null, which
        // the requireNotNull below turns into IllegalArgumentException.
        val connectors = response.connectors?.let { items ->
            items.mapNotNull { connectorDto ->
                runCatching {
                    ChargePointConnectorMapper.toChargePointConnector(connectorDto)
                }.getOrNull()
            }.also { list ->
                if (items.isNotEmpty() && list.isEmpty()) {
                    throw IllegalStateException(
                        "Dropped All items in list"
                    )
                }
            }
        }
        // Arguments are evaluated in order, so a missing id fails before the coordinates are
        // checked. Coordinates are converted to Double and range-checked with require, so an
        // out-of-range value raises IllegalArgumentException.
        return ChargePoint(
            id = requireNotNull(response.chargePointId),
            latitude = requireNotNull(response.latitude).toDouble().also {
                require(it in -180.0..180.0) { "Coordinate must be between -180 and 180" }
            },
            longitude = requireNotNull(response.longitude).toDouble().also {
                require(it in -180.0..180.0) { "Coordinate must be between -180 and 180" }
            },
            connectors = requireNotNull(connectors),
            chargerType = requireNotNull(chargerType),
            chargerStatus = when {
                // The status reads the raw DTO strings rather than the mapped connectors, so
                // connectors dropped above still count. Available wins over Occupied; for example,
                // one Occupied and one Available connector give Available.
                response.connectors == null -> ChargePointStatus.Unavailable
                response.connectors.any { it.status == "Available" } -> ChargePointStatus.Available
                response.connectors.any { it.status == "Occupied" } -> ChargePointStatus.Occupied
                else -> ChargePointStatus.Unavailable
            },
            name = requireNotNull(response.publicName),
            address = requireNotNull(response.address),
        )
    }
}
