/*
 * Holds telemetry entries under a "data" key, for Gson serialization or as a plain map built from
 * each entry's toMap.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class TelemetryRequestDto (
    @SerializedName("data")
    val data: List<TelemetryDataDto>
) {

    /**
     * Builds a one-entry request, passing null for the entry's last three arguments.
     */
    constructor(eventType: String, rawData: String?) : this(
        data = listOf(TelemetryDataDto(eventType, rawData, null, null, null))
    )

    fun toMap(): Map<String, Any> {
        return mapOf(
            "data" to data.map { it.toMap() }
        )
    }
}
