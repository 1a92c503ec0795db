/*
 * Maps an incoming deeplink Uri to a MarketplaceDirections value, or to null when no destination
 * applies. invoke tests the path in a fixed order: a search segment, then a product segment, then
 * a category segment in last position, and finally the home hosts or the fallback flag. Each
 * matched branch hands off to a private builder that reads query parameters or the path. When that
 * builder finds its required value missing, its null is returned as is, so navigateToMpHomeOnFail
 * never turns a failed search, product or category match into HOME.
 */
package com.zalrelio.marketplace.navigation

import android.net.Uri
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.from
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.search.ui.SearchWebViewType

object GetMpNavDirectionByIntentUseCaseImpl : GetMpNavDirectionByIntentUseCase {

    private const val MARKETPLACE_DE_HOST = "www.marketplace-de.example"
    private const val MARKETPLACE_CZ_HOST = "www.marketplace-cz.example"

    // deeplink path segments and query parameters
    private const val PARAM_SEARCH = "s"
    private const val PARAM_SEARCH_VALUE = "search_value"
    private const val PARAM_PRODUCT = "product"
    private const val PARAM_OFFER_ID = "id_unit"
    private const val PARAM_SELLER_ID = "sid"

    // new category deeplink segment is "c" but old one is "category"
    private const val PARAM_CATEGORY = "c"
    private const val PARAM_CATEGORY_OLD = "category"

    override operator fun invoke(
        uri: Uri,
        entryPoint: MarketplaceEntryPoint,
        navigateToMpHomeOnFail: Boolean
    ): MarketplaceDirections? =
        when {
            // Order matters, because contains checks every segment: a path with both "s" and
            // "product" segments always resolves as search.
            uri.pathSegments?.contains(PARAM_SEARCH) == true -> getSearchDirection(uri)
            uri.pathSegments?.contains(PARAM_PRODUCT) == true -> getProductDetailDirection(
                uri,
                entryPoint
            )
            // Only the last segment counts, so "/shoes/c" matches but "/c/shoes" does not.
            listOf(PARAM_CATEGORY, PARAM_CATEGORY_OLD).contains(uri.pathSegments?.lastOrNull()) ->
                getCategoryDirection(uri, entryPoint)
            // This branch is reached only when nothing above matched; with navigateToMpHomeOnFail
            // set, any other uri yields HOME.
            isCZMarketplaceHomeUri(uri) || isDEMarketplaceHomeUri(uri) || navigateToMpHomeOnFail ->
                MarketplaceDirections.HOME(entryPoint)
            else -> null
        }

    private fun isDEMarketplaceHomeUri(uri: Uri): Boolean {
        // Home requires the exact host and an empty or "/" path, so "/home" on this host is not
        // treated as home.
        return uri.host == MARKETPLACE_DE_HOST &&
            (uri.path.isNullOrEmpty() || uri.path == "/")
    }

    private fun isCZMarketplaceHomeUri(uri: Uri): Boolean {
        return uri.host == MARKETPLACE_CZ_HOST &&
            (uri.path.isNullOrEmpty() || uri.path == "/")
    }

    private fun getSearchDirection(uri: Uri): MarketplaceDirections? {
        // An empty search_value is handled like a missing one and returns null.
        return uri.getQueryParameter(PARAM_SEARCH_VALUE)?.takeIf { it.isNotEmpty() }
            ?.let { searchValue ->
                MarketplaceDirections.SEARCH(NavGraphDirections.actionLaunchSearchResults(SearchWebViewType.SearchResult(searchTerm = searchValue)).from())
            }
    }

    private fun getProductDetailDirection(
        uri: Uri,
        entryPoint: MarketplaceEntryPoint,
    ): MarketplaceDirections? {
        val lastPathSegment = uri.lastPathSegment ?: return null
        // Keeps only the digits of the last segment, so "phone-12345" gives "12345", while "abc"
        // gives an empty string and returns null.
        val productId = lastPathSegment.filter { it.isDigit() }
        if (productId.isEmpty()) return null
        // offerId and sellerId stay null when their query parameters are absent;
        // shouldGoBackToCouponCenter is true only for the XtraBenefits or CouponCenter entry
        // points.
        return MarketplaceDirections.PDP(
                NavGraphDirections.actionLaunchProductDetails(
                    productId = productId,
                    offerId = uri.getQueryParameter(PARAM_OFFER_ID),
                    sellerId = uri.getQueryParameter(PARAM_SELLER_ID),
                    shouldGoBackToCouponCenter = entryPoint in arrayOf(
                        MarketplaceEntryPoint.XtraBenefits,
                        MarketplaceEntryPoint.CouponCenter
                    ),
                ).from()
        )
    }

    private fun getCategoryDirection(
        uri: Uri,
        entryPoint: MarketplaceEntryPoint,
    ): MarketplaceDirections? {
        // Uses the whole path, not just the last segment, with the leading slash removed, so
        // "/shoes/c" becomes "shoes/c".
        val categoryPath = uri.path?.takeIf { it.isNotEmpty() } ?: return null
        // Uses the same entry-point check as the product detail flag.
        val openedBySource = entryPoint in arrayOf(
            MarketplaceEntryPoint.XtraBenefits,
            MarketplaceEntryPoint.CouponCenter
        )
        return MarketplaceDirections.SEARCH(
                NavGraphDirections.actionLaunchSearchResults(
                    SearchWebViewType.Category(
                        categoryPath = if (categoryPath.startsWith("/")) categoryPath.substring(1) else categoryPath,
                    ),
                    openedBySource,
                ).from()
        )
    }
}
