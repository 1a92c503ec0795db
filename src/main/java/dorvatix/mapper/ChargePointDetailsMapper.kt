/*
 * Builds ChargePointDetails from its DTO by mapping the provider, regular hours, store hours and
 * connectors. Each list item is mapped under runCatching, so single bad entries are dropped. A
 * non-empty list whose items all fail throws IllegalStateException, which separates bad data from
 * an empty list.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.ChargePointDetailsDto
import dorvatix.error.TokenExpiredException
import dorvatix.model2.ChargePointDetails
import dorvatix.model2.OpeningHours
import dorvatix.model2.RoamingUtils
import dorvatix.model2.Store2

internal object ChargePointDetailsMapper {
    fun toChargePointDetails(dto: ChargePointDetailsDto) = ChargePointDetails(
        provider = requireNotNull(dto.provider?.let { ProviderMapper.toProvider(it) }),
        openingHours = dto.regularHours?.let { items ->
            items.mapNotNull { regularHourDto ->
                runCatching {
                    // A null regularHours stays null, and an empty one stays an empty list without
                    // throwing; only failed items are filtered out.
                    RegularHourMapper.toRegularHour(regularHourDto)
                }.getOrNull()
            }.also { list ->
                if (items.isNotEmpty() && list.isEmpty()) {
                    throw IllegalStateException(
                        "Dropped All items in list"
                    )
                }
            }
        },
        store = dto.store.run {
            // The store's regular hours are set only when isOpen, from and to are all present;
            // otherwise they are null and no exception is raised.
            Store2(
                regularHours = openingHours?.run {
                    if (isOpen == null || from == null || to == null) return@run null
                    OpeningHours(isOpen, from, to)
                },
            )
        },
        address = requireNotNull(dto.address),
        description = requireNotNull(dto.description),
        connectors = dto.connectors.mapNotNull { connectorDto ->
            runCatching {
                // Connectors that fail to map, for example because of an unknown connector type,
                // are skipped. If 3 connectors arrive and all 3 fail, IllegalStateException is
                // thrown.
                ChargePointDetailsConnectorMapper.toChargePointDetailsConnector(connectorDto)
            }.getOrNull()
        }.also { items ->
            if (dto.connectors.isNotEmpty() && items.isEmpty()) {
                throw IllegalStateException(
                    "Dropped All items in list"
                )
            }
        }.takeIf { it.isNotEmpty() } ?: throw TokenExpiredException(),
        storeOpeningHours = dto.timeZone,
        paymentMethod = RoamingUtils.parseRoaming(dto.accessType),
    )
}
