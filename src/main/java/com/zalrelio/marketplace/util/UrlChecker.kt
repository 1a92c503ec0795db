package com.zalrelio.marketplace.util

import android.net.Uri

object UrlChecker {

    /**
     * Returns an [IllegalAccessException] when the URL points to the login page, null otherwise
     * (also when the URL cannot be parsed).
     */
    fun checkUrl(url: String, source: Source): Throwable? {
        // Any exception during parsing yields null, the same result as a non-login URL.
        return runCatching {

            val uri = Uri.parse(url)
            val path = uri.path

            var exception: Throwable? = null

            // Exact path match only: the query is not part of path, and a trailing slash does not
            // match.
            if (path == "/iam/login") {
                exception =
                    IllegalAccessException("User could not proceed with ${source.name}.")
            }
            exception
        }.getOrElse { null }
    }
}
