/*
 * Wraps the system settings navigation target, serialized under the key value.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class OpenSystemSettingsDto(
	@SerializedName("value")
	val value: SystemSettingNavigationType
)
