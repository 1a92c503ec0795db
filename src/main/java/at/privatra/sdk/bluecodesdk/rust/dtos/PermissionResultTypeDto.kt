/*
 * Lists the outcomes of a permission request; Gson reads and writes each constant under its
 * annotated camelCase name, such as REJECTED as "rejected".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class PermissionResultTypeDto {
    @SerializedName("notRequested") NOT_REQUESTED,
    @SerializedName("notSupported") NOT_SUPPORTED,
    @SerializedName("accepted") ACCEPTED,
    @SerializedName("rejected") REJECTED,
    @SerializedName("unknownPermission") UNKNOWN_PERMISSION
}
