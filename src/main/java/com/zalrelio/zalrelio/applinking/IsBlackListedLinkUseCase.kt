/*
 * Decides whether an incoming link should be rejected for the current home store country. A link
 * is rejected if its host lacks the store's country code, if its utm_source is on that country's
 * blocklist, or if it carries a blocked click identifier. The three checks are joined with the
 * non-short-circuit or, so all of them run on each call.
 */
package com.zalrelio.zalrelio.applinking

import android.net.Uri
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.util.UriWrapper

class IsBlackListedLinkUseCase(
    private val uriWrapper: UriWrapper,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) {

    operator fun invoke(link: String): Boolean {
        val linkUri = uriWrapper.parse(link)
        // The same code serves both as the host substring and as the blocklist key.
        val homeStoreCountryCode = getHomeStoreCountryCodeUseCase().code

        return isDifferentStoreFront(linkUri, homeStoreCountryCode) or
            // A country without an entry gets an empty set, so only the host and click-identifier
            // checks can block its links.
            isBlackListedUTM(linkUri, BLOCKED_UTM_SOURCES[homeStoreCountryCode].orEmpty()) or
            isBlackListedClickIdentifier(linkUri)
    }

    private fun isDifferentStoreFront(uri: Uri, storeFront: String) =
        if (uri.host != null) uri.host?.contains(storeFront) == false else false

    private fun isBlackListedUTM(uri: Uri, blockedValues: Set<String>) =
        uri.getQueryParameter(UTM_SOURCE)?.let { it in blockedValues } == true

    /**
     * Blocks when any listed parameter has a non-empty value, for example "?fbclid=abc", while
     * "?fbclid=" alone passes.
     */
    private fun isBlackListedClickIdentifier(uri: Uri) =
        BLOCKED_CLICK_IDENTIFIER.any { !uri.getQueryParameter(it).isNullOrEmpty() }

    companion object {
        private const val UTM_SOURCE = "utm_source"

        private val BLOCKED_UTM_SOURCES_DE = setOf(
            "rtb_house",
            "facebook",
            "mydealz",
            "bing",
            "blog",
            "social",
            "whatsapp",
            "pinterest",
            "instastory",
            "instagram",
            "zalrelio",
            "tiktok"
        )
        private val BLOCKED_UTM_SOURCES_CZ = setOf("bing", "real", "facebook", "sklik", "tiktok", "zbozi")
        private val BLOCKED_UTM_SOURCES_SK = setOf("bing", "real", "facebook", "rtb_house", "tiktok")
        private val BLOCKED_UTM_SOURCES_PL = setOf("bing", "real", "facebook", "rtb_house", "tiktok")

        private val BLOCKED_CLICK_IDENTIFIER = setOf("fbclid")

        private val BLOCKED_UTM_SOURCES = mapOf(
            "de" to BLOCKED_UTM_SOURCES_DE,
            "cz" to BLOCKED_UTM_SOURCES_CZ,
            "sk" to BLOCKED_UTM_SOURCES_SK,
            "pl" to BLOCKED_UTM_SOURCES_PL
        )
    }
}
