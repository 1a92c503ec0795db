/*
 * Describes a bottom sheet to open. It has a required content type plus optional styling, web
 * content and request settings, each null unless given.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import com.google.gson.annotations.SerializedName

/**
 * Public, unlike the internal NFC DTOs, so code outside this module can build it.
 */
data class OpenBottomSheetDto(
	@SerializedName("contentType")
	val contentType: BottomSheetContentType,
	@SerializedName("backgroundHexColor")
	val backgroundHexColor: String? = null,
	@SerializedName("url")
	val url: String? = null,
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("params")
	val params: String? = null,
	@SerializedName("headers")
	val headers: List<KeyValuePairDto>? = null,
	@SerializedName("userAgent")
	val userAgent: String? = null
)
