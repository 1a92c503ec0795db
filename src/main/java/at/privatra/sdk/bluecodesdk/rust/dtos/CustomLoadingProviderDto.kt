/*
 * Carries a nullable loader image string from the JSON key loaderImage.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CustomLoadingProviderDto(
    @SerializedName("loaderImage")
    val loaderImage: String?
)
