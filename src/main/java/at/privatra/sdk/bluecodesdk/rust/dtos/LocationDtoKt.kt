/*
 * Maps an Android Location to a SetLocationDto; the accuracy is divided by 111111, so 222222
 * becomes 2.0.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import android.location.Location

internal fun Location.toDto() = SetLocationDto(
    latitude = latitude,
    longitude = longitude,
    accuracy = accuracy.toDouble() / 111111,
)
