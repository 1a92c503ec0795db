/*
 * Names the permission kinds, each exchanged under its annotated name; UNKNOWN_PERMISSION is
 * written as "unknownPermissionType", not "unknownPermission".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class PermissionTypeDto {
    @SerializedName("location") LOCATION,
    @SerializedName("notification") NOTIFICATION,
    @SerializedName("camera") CAMERA,
    @SerializedName("unknownPermissionType") UNKNOWN_PERMISSION
}
