/*
 * Maps a charge point details DTO into ChargePointDetails, dropping individual opening hour rules
 * or connectors that fail to convert. An empty connector list ends in SessionException.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ChargePointDetailsDto
import dorvatix.error.SessionException
import dorvatix.model.ChargePointDetails
import dorvatix.model.OpeningHours
import dorvatix.model.Store2
import dorvatix.model.RoamingParser.Companion.parseRoaming

/**
 * Regular hours that throw while converting are skipped. A non-empty list that loses every entry
 * trips check with IllegalStateException, while null or empty input passes through. Connectors get
 * the same check, so three connectors with one failing keep two.
 */
internal fun ChargePointDetailsDto.toChargePointDetails(): ChargePointDetails = ChargePointDetails(
    provider = requireNotNull(provider?.toProvider()),
    regularHours = regularHours?.let { hours ->
        hours
            .mapNotNull { runCatching { it.toRegularHour() }.getOrNull() }
            .also { check(hours.isEmpty() || it.isNotEmpty()) { "Dropped All items in list" } }
    },
    store = store.run {
        Store2(
            openingHours = openingHours?.let {
                // Opening hours are kept only when isOpen, from and to are all present; otherwise
                // the store has none.
                if (it.isOpen == null || it.from == null || it.to == null) {
                    return@let null
                }
                OpeningHours(
                    isOpen = it.isOpen!!,
                    from = it.from!!,
                    to = it.to!!
                )
            }
        )
    },
    address = requireNotNull(address),
    description = requireNotNull(description),
    connectors = connectors
        .mapNotNull { runCatching { it.toChargePointDetailsConnector() }.getOrNull() }
        .also { check(connectors.isEmpty() || it.isNotEmpty()) { "Dropped All items in list" } }
        .takeIf { it.isNotEmpty() }
        ?: throw SessionException(),
    timeZone = timeZone,
    accessType = parseRoaming(accessType),
)
