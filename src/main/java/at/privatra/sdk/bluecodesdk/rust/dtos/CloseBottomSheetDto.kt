/*
 * Reports which bottom sheet content was closed and an optional reason, for Gson.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a missing contentType can still arrive as null.
 */
internal data class CloseBottomSheetDto(
    @SerializedName("contentType")
    val contentType: BottomSheetContentType,
    @SerializedName("reason")
    val reason: BottomSheetCloseReason?,
)
