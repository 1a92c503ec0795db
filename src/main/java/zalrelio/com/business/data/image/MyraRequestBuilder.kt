package zalrelio.com.business.data.image

import android.util.Base64
import zalrelio.com.business.utils.StringUtils

class MyraRequestBuilder {

    companion object {
        private const val BASE_URL_ZALRELIO_MEDIA = "https://media.shop.example"
        private const val BASE_URL_ZALRELIO_APP_ASSETS = "https://appassets.shop.example"
        private const val BASE_URL_LIDL_FLYER = "https://media.brochure.example"
        private const val BASE_URL_APP_FLYER = "https://appflyer.shop.example"
        private const val BASE_URL_SCHWARZ_MEDIA = "https://shop.media.example"

        private const val DEFAULT_WIDTH = "800"

        @JvmStatic
        fun builder() = MyraRequestBuilder()
    }


    private fun modifySchwarzMediaUrl(url: String, width: Int): String {
        // Splitting at the first "?" only keeps the query intact as parts[1], which is then
        // dropped.
        val parts = url.split("?", limit = 2)
        // Width 300 gives "wid=300"; zero or negative falls back to "wid=800".
        val imageUrlParams = if (width > 0) "wid=$width" else "wid=$DEFAULT_WIDTH"
        // NO_WRAP keeps the encoded text on one line, with no trailing newline in the URL.
        val base64Params = Base64.encodeToString(imageUrlParams.toByteArray(), Base64.NO_WRAP)

        // Any existing query is replaced by the encoded parameters, not merged with them.
        return if (parts.size > 1) {
            "${parts[0]}?$base64Params"
        } else {
            "$url?$base64Params"
        }
    }

    /**
     * Constructs an image URL including resize parameters if applicable based on the base URL.
     *
     * @param url The original image URL
     * @param width The width to resize the image to (if > 0). Defaults to 0.
     * @return The constructed image URL with resize parameters if applicable.
     */
    @JvmOverloads
    fun build (url: String?, width: Int = 0): String {
        // Return early if the URL is null, empty, or too short to be valid
        if (url.isNullOrEmpty() || url.length < 3) {
            // An empty string, not null, signals an unusable URL to callers.
            return ""
        }

        val imageUrlBuilder = StringBuilder()

        // Branch order matters: a URL containing more than one known host is handled by the first
        // match.
        when {
            // Handle media host URLs
            url.contains(BASE_URL_ZALRELIO_MEDIA) -> {
                val replacedUrl = StringUtils.replace(url, BASE_URL_ZALRELIO_MEDIA, BASE_URL_ZALRELIO_APP_ASSETS)
                imageUrlBuilder.append(replacedUrl)
                // Append resize parameters if width is valid
                if (replacedUrl != url && width > 0) {
                    imageUrlBuilder.append("?MYRAVRESIZE=").append(width)
                }
            }

            // Handle flyer URLs
            url.contains(BASE_URL_LIDL_FLYER) -> {
                val replacedUrl = StringUtils.replace(url, BASE_URL_LIDL_FLYER, BASE_URL_APP_FLYER)
                imageUrlBuilder.append(replacedUrl)
                // Append resize parameters if width is valid
                if (replacedUrl != url && width > 0) {
                    imageUrlBuilder.append("?MYRAVRESIZE=").append(width)
                }
            }

            // Handle media CDN URLs with Base64 encoded parameters
            url.contains(BASE_URL_SCHWARZ_MEDIA) -> {
                imageUrlBuilder.append(modifySchwarzMediaUrl(url, width))
            }

            // Default case for other URLs, no changes
            else -> {
                imageUrlBuilder.append(url)
            }
        }

        return imageUrlBuilder.toString()
    }
}
