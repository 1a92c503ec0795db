/*
 * Classifies where an incoming link came from by matching the referrer Uri's host against fixed
 * host prefixes. For Google and idealo hosts, it then reads the target link itself to refine the
 * result. Parse or query failures in those refining helpers are swallowed and count as no match.
 */
package com.zalrelio.zalrelio.applinking

import android.net.Uri
import com.zalrelio.marketplace.util.UriWrapper

class GetReferrerUseCase(private val uriWrapper: UriWrapper) {
    operator fun invoke(target: String, referrer: Uri?): Referrer {
        // A null referrer, or one without a host, gives "", which matches no prefix and yields
        // OTHER.
        val referrerUrl = referrer?.host.orEmpty()

        return when {
            referrerUrl.startsWith(ZALRELIO_URL) -> Referrer.ZALRELIO
            referrerUrl.startsWith(BING_URL) -> Referrer.BING
            referrerUrl.startsWith(FB_URL) -> Referrer.FACEBOOK
            referrerUrl.startsWith(GOOGLE_URL) -> getGoogleReferrer(target)
            referrerUrl.startsWith(IDEALO_URL) -> getIdealoReferrer(target)
            else -> Referrer.OTHER
        }
    }

    private fun getGoogleReferrer(link: String) = when {
        // Checked before gclid, so a link with utm_source=shopping, utm_medium=non-paid and a
        // gclid is classed as non-paid shopping.
        isNonPaidGoogleShopping(link) -> Referrer.GOOGLE_NONPAID_SHOPPING
        // Substring test on the whole link string rather than a query-parameter lookup, so "gclid"
        // anywhere in the link matches.
        link.contains("gclid") -> Referrer.GOOGLE_ADS
        else -> Referrer.GOOGLE_SEARCH
    }

    private fun getIdealoReferrer(link: String) =
        if (isIdealoShopping(link)) Referrer.IDEALO else Referrer.OTHER

    /**
     * Any exception from parsing or from getQueryParameter ends in getOrElse, giving false.
     */
    private fun isIdealoShopping(link: String): Boolean = runCatching {
        val linkUri = runCatching { uriWrapper.parse(link) }
            .fold(onSuccess = { it }, onFailure = { throw it })

        runCatching { linkUri.getQueryParameter(UTM_SOURCE) == UTM_VALUE_IDEALO }
            .fold(onSuccess = { it }, onFailure = { throw it })
    }.getOrElse { false }

    private fun isNonPaidGoogleShopping(link: String): Boolean = runCatching {
        val linkUri = runCatching { uriWrapper.parse(link) }
            .fold(onSuccess = { it }, onFailure = { throw it })

        runCatching {
            val isUtmSource = linkUri.getQueryParameter(UTM_SOURCE) == UTM_VALUE_SHOPPING
            val isUtmMedium = linkUri.getQueryParameter(UTM_MEDIUM) == UTM_VALUE_NON_PAID

            // Both parameters must equal their values exactly, and an absent parameter returns
            // null and so fails the check.
            isUtmMedium and isUtmSource
        }.fold(onSuccess = { it }, onFailure = { throw it })
    }.getOrElse { false }

    companion object {

        private const val ZALRELIO_URL = "www.zalrelio."
        private const val BING_URL = "www.bing."
        private const val FB_URL = "www.facebook."
        private const val GOOGLE_URL = "www.google."
        private const val IDEALO_URL = "www.idealo.de"

        private const val UTM_SOURCE = "utm_source"
        private const val UTM_VALUE_IDEALO = "idealo"
        private const val UTM_VALUE_SHOPPING = "shopping"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_VALUE_NON_PAID = "non-paid"
    }
}
