package at.privatra.sdk.bluecodesdk.rust.dtos

import android.location.Location

/**
 * Latitude and longitude pass through unchanged. Accuracy in metres is divided by 111,111 to give
 * degrees, so 50 m becomes about 0.00045.
 */
internal fun Location.toDto(): SetLocationDto = SetLocationDto(
    this.latitude,
    this.longitude,
    // Accuracy in metres, roughly converted to degrees
    this.accuracy.toDouble() / 111_111,
)
