/*
 * Holds one telemetry record that Gson can serialize under the listed JSON keys, or that can be
 * exported as a plain map through toMap.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class TelemetryDataDto(
  @SerializedName("id") val id: String?,
  @SerializedName("eventType") val eventType: String,
  @SerializedName("rawData") val rawData: String?,
  @SerializedName("timestamp") val timestamp: Long,
  @SerializedName("longitude") val longitude: Double?,
  @SerializedName("latitude") val latitude: Double?,
  @SerializedName("accuracy") val accuracy: Double?,
  @SerializedName("sourceType") val sourceType: String?,
  @SerializedName("platform") val platform: String?,
  @SerializedName("sdkVersion") val sdkVersion: String?
) {
  /**
   * Builds a new record in which id and location stay null, and the timestamp is the wall-clock
   * time in milliseconds since the epoch at construction.
   */
  constructor(
    eventType: String,
    rawData: String?,
    sourceType: String?,
    platform: String?,
    sdkVersion: String?
  ) : this(
    id = null,
    eventType = eventType,
    rawData = rawData,
    timestamp = System.currentTimeMillis(),
    longitude = null,
    latitude = null,
    accuracy = null,
    sourceType = sourceType,
    platform = platform,
    sdkVersion = sdkVersion
  )

  /**
   * Keys match the SerializedName values, and null fields stay as null entries, whereas Gson by
   * default omits them.
   */
  fun toMap(): Map<String, Any?> {
    return mapOf(
      "id" to id,
      "eventType" to eventType,
      "rawData" to rawData,
      "timestamp" to timestamp,
      "longitude" to longitude,
      "latitude" to latitude,
      "accuracy" to accuracy,
      "sourceType" to sourceType,
      "platform" to platform,
      "sdkVersion" to sdkVersion
    )
  }
}
