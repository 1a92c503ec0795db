/*
 * Rewrites media URLs by their host prefix. Two prefixes are swapped for other hosts, with an
 * optional resize width appended. A third prefix gets a Base64-encoded width as its whole query.
 * Any other URL is returned unchanged. Instances hold no state, and builder() only creates one.
 */
package com.zalrelio.util

import android.util.Base64

class MyraRequestBuilder {

    @JvmOverloads
    fun build(url: String?, width: Int = 0): String {
        // Null, empty or under three characters gives an empty string, not the input.
        if (url.isNullOrEmpty() || url.length < 3) { return "" }
        val fullNameStringBuilder = StringBuilder()
        if (url.startsWith(BASE_URL_ZALRELIO_MEDIA)) {
            val replacedUrl = StringUtils.replace(
                url,
                BASE_URL_ZALRELIO_MEDIA,
                BASE_URL_ZALRELIO_APP_ASSETS
            )
            // The width is appended only when the replacement changed the URL and width is
            // positive. For example, width 300 adds the resize parameter with value 300, while
            // width 0 returns the rewritten URL alone.
            if (replacedUrl == url || width <= 0) {
                fullNameStringBuilder.append(replacedUrl)
            } else {
                fullNameStringBuilder.append(replacedUrl)
                fullNameStringBuilder.append("?MYRAVRESIZE=")
                    .append(width)
            }
        } else if (url.startsWith(BASE_URL_LIDL_FLYER)) {
            val replacedUrl = StringUtils.replace(
                url,
                BASE_URL_LIDL_FLYER,
                BASE_URL_APP_FLYER
            )
            if (replacedUrl == url || width <= 0) {
                fullNameStringBuilder.append(replacedUrl)
            } else {
                fullNameStringBuilder.append(replacedUrl)
                fullNameStringBuilder.append("?MYRAVRESIZE=")
                    .append(width)
            }
        } else if (url.startsWith(BASE_URL_SCHWARZ_MEDIA)){

            fullNameStringBuilder.append(modifySchwarzMediaUrl(url, width))
        } else {
            fullNameStringBuilder.append(url)
        }
        return fullNameStringBuilder.toString()
    }

    private fun modifySchwarzMediaUrl(url:String, width: Int): String {

        // limit = 2 splits at the first "?" only, so any existing query is dropped. For example,
        // "a?x=1" with width 0 becomes "a?" followed by the Base64 of "wid=800".
        val splitUrl = url.split("?", limit = 2)
        val targetWidth = if (width > 0) {
            "wid=$width"
        } else {
            "wid=$DEFAULT_WIDTH"
        }
        // NO_WRAP keeps the encoding on one line with no trailing newline inside the URL.
        val base64Width = Base64.encodeToString(targetWidth.toByteArray(), Base64.NO_WRAP)

        return if (splitUrl.size > 1) {
            "${splitUrl[0]}?$base64Width"
        } else {
            "$url?$base64Width"
        }
    }

    companion object {
        private const val BASE_URL_ZALRELIO_MEDIA = "https://media.retail.example"
        private const val BASE_URL_LIDL_FLYER = "https://media.flyer-partner.example"
        private const val BASE_URL_ZALRELIO_APP_ASSETS = "https://appassets.retail.example"
        private const val BASE_URL_APP_FLYER = "https://appflyer.retail.example"
        private const val BASE_URL_SCHWARZ_MEDIA = "https://retail.media.group.example"
        private const val DEFAULT_WIDTH = "800"

        @JvmStatic
        fun builder() = MyraRequestBuilder()
    }
}
