/*
 * Lists haptic strengths, read from JSON as lowercase names; DEFAULT selects the plain one-shot
 * vibration.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class HapticFeedbackType {
    @SerializedName("soft")
    SOFT,

    @SerializedName("moderate")
    MODERATE,

    @SerializedName("strong")
    STRONG,

    @SerializedName("default")
    DEFAULT,

    ;
}
