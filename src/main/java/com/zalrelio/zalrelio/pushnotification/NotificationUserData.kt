/*
 * Turns a notification link into a NotificationUserData: the use case comes from the URI host or
 * last path segment, and the named query values plus every query parameter come from a
 * UrlQuerySanitizer over the same string.
 */
package com.zalrelio.zalrelio.pushnotification

import android.net.Uri
import android.net.UrlQuerySanitizer
import com.zalrelio.util.StringUtils

data class NotificationUserData(
    var useCase: String?,
    val tab: String?,
    val category: String?,
    val detail: String?,
    val url: String?,
    val screen: String?,
    val queryQueryParams: List<QueryParam>
) {

    companion object {

        /**
         * Parses link from push notification's deeplink into 'NotificationUserData'
         */
        fun parseFromLink(link: String?): NotificationUserData {

            // A parse failure becomes a null uri, so useCase ends up null instead of throwing.
            val uri = runCatching {
                link?.let {
                    Uri.parse(it)
                }
            }.getOrNull()

            val urlQuerySanitizer = UrlQuerySanitizer(link ?: "")

            val useCase = uri?.host?.let {
                if (StringUtils.isNotBlank(uri.lastPathSegment as CharSequence?)) uri.lastPathSegment else uri.host
            }
            // Each of these fields is null when its key is absent from the query.
            val tab = if (urlQuerySanitizer.hasParameter("tab")) urlQuerySanitizer.getValue("tab") else null
            val category = if (urlQuerySanitizer.hasParameter("category")) urlQuerySanitizer.getValue("category") else null
            val detail = if (urlQuerySanitizer.hasParameter("detail")) urlQuerySanitizer.getValue("detail") else null
            val url = if (urlQuerySanitizer.hasParameter("url")) urlQuerySanitizer.getValue("url") else null
            val screen = if (urlQuerySanitizer.hasParameter("screen")) urlQuerySanitizer.getValue("screen") else null
            val queryQueryParams = urlQuerySanitizer.parameterList
            return NotificationUserData(
                useCase,
                tab,
                category,
                detail,
                url,
                screen,
                queryQueryParams.mapNotNull { parameter ->
                    parameter.mParameter?.let {
                        // Parameters without a name are dropped; a missing value becomes an empty
                        // string.
                        QueryParam(it, parameter.mValue ?: "")
                    }
                }
            )
        }
    }
}
