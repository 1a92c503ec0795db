/*
 * Wraps one permission type, read by Gson from the permissionType key.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class PermissionRequestDto(
    @SerializedName("permissionType")
    val permissionType: PermissionTypeDto
)
