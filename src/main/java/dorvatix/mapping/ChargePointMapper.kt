/*
 * Builds a ChargePoint from its DTO, deriving a global availability from connector statuses and
 * converting connectors, coordinates and required fields. It throws when any required value is
 * missing.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ChargePointDto
import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointAvailability

internal fun toChargePoint(response: ChargePointDto): ChargePoint = with(response) {
    val chargePointProvider = provider.toProvider()
    val availability = when {
        connectors == null -> ChargePointAvailability.Unavailable
        // Availability reads the raw DTO strings, and Available outranks Occupied: statuses
        // ["Occupied", "Available"] give Available, and a list with neither gives Unavailable.
        connectors.any { it.status == "Available" } -> ChargePointAvailability.Available
        connectors.any { it.status == "Occupied" } -> ChargePointAvailability.Occupied
        else -> ChargePointAvailability.Unavailable
    }
    // Connectors that fail to convert are dropped. Losing all of a non-empty list throws
    // IllegalStateException, and null connectors later fail requireNotNull.
    val chargePointConnectors = connectors?.let { dtos ->
        dtos
            .mapNotNull { runCatching { it.toChargePointConnector() }.getOrNull() }
            .also { check(dtos.isEmpty() || it.isNotEmpty()) { "Dropped All items in list" } }
    }
    ChargePoint(
        chargePointId = requireNotNull(chargePointId),
        latitude = requireNotNull(latitude)
            .toDouble()
            .also {
                require(it in -180.0..180.0) { "Coordinate must be between -180 and 180" }
            },
        longitude = requireNotNull(longitude)
            .toDouble()
            .also {
                require(it in -180.0..180.0) { "Coordinate must be between -180 and 180" }
            },
        connectors = requireNotNull(chargePointConnectors),
        provider = requireNotNull(chargePointProvider),
        globalStatus = availability,
        publicName = requireNotNull(publicName),
        address = requireNotNull(address)
    )
}
