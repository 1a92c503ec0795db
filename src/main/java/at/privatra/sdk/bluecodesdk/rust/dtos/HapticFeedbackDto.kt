/*
 * Wraps a single haptic feedback type under the JSON key hapticFeedbackType.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class HapticFeedbackDto(
    @SerializedName("hapticFeedbackType") val hapticFeedbackType: HapticFeedbackType,
)
