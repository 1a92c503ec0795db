package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Wraps a value sent over the native JS bridge under a "data" key.
 */
data class NativeJsBridgeArrayWrapperDto(
    @SerializedName("data")
    val data: Any?
)
