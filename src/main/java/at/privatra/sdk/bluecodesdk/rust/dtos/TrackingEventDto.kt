/*
 * One tracking event: its type, a Long timestamp, and nullable wallet and contract ids.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

data class TrackingEventDto(
    val eventType: TrackingEventTypesDto,
    val timestamp: Long,
    val walletId: String?,
    val contractId: String?
)
