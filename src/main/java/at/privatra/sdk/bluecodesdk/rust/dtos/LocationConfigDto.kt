/*
 * Wraps a single LocationAccuracy, which Gson reads and writes under the key accuracy.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LocationConfigDto(
    @SerializedName("accuracy")
    val accuracy: LocationAccuracy
)
