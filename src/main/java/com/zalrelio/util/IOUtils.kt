package com.zalrelio.util

import android.net.Uri
import java.io.InputStream

object IOUtils {

    /**
     * The authorization code of a login redirect (its "code" parameter); null when the link has none.
     */
    @JvmStatic
    fun fetchToken(deepLinkUrl: String?): String? = queryParameter(deepLinkUrl, "code")

    /**
     * The state of a login redirect (its "state" parameter); null when the link has none.
     */
    @JvmStatic
    fun fetchState(deepLinkUrl: String?): String? = queryParameter(deepLinkUrl, "state")

    private fun queryParameter(url: String?, name: String): String? =
        url?.let { runCatching { Uri.parse(it).getQueryParameter(name) }.getOrNull() }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    @JvmStatic
    fun getString(inputStream: InputStream): String =
        inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
}
