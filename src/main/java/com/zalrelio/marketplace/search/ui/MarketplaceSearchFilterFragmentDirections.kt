/*
 * Supplies the navigation actions reachable from the search filter fragment as NavDirections
 * objects. All but one pass their arguments unchanged to the same-named function in
 * NavGraphDirections. actionSearchFilterFragmentToSearchSelectionFilterFragment instead builds a
 * private action that carries a filter key and a filter name. That action pairs a fixed action id
 * from R.id with a Bundle built from its two fields, which a NavController reads when it performs
 * the navigation.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs

class MarketplaceSearchFilterFragmentDirections private constructor() {
    /**
     * Two instances with the same filterKey and filterName compare equal and hash alike, because
     * this is a data class. It stays private and reaches callers only typed as NavDirections.
     */
    private data class ActionSearchFilterFragmentToSearchSelectionFilterFragment(
        val filterKey: String,
        val filterName: String
    ) : NavDirections {
        /**
         * Fixed for every instance, so only the arguments vary between calls.
         */
        override val actionId: Int = R.id.action_searchFilterFragment_to_searchSelectionFilterFragment

        /**
         * The custom getter builds a new Bundle from the current fields on each read. The keys
         * "filterKey" and "filterName" are the ones the receiving destination has to read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filterKey", this.filterKey)
                result.putString("filterName", this.filterName)
                return result
            }
    }

    companion object {
        fun actionLaunchImageGallery(
            imageUrls: Array<String>,
            closeButtonRes: Int,
            initialIndex: Int
        ): NavDirections =
            NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

        fun actionLaunchInfoDialog(
            info: String,
            roundedType: Boolean = false,
            minWidth: Int = 0
        ): NavDirections =
            NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

        fun actionLaunchMoreWebViewFragment(
            title: String,
            url: String,
            shouldOverrideUrl: Boolean
        ): NavDirections =
            NavGraphDirections.actionLaunchMoreWebViewFragment(title, url, shouldOverrideUrl)

        fun actionLaunchProductDetails(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetails(productId, offerId)

        fun actionLaunchProductDetailsV2(productId: String, offerId: String?): NavDirections =
            NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)

        fun actionLaunchSearchResults(searchTerm: String): NavDirections =
            NavGraphDirections.actionLaunchSearchResults(searchTerm)

        fun actionLaunchSellerDetails(
            sellerID: String,
            productID: String,
            isShippedByZalrelio: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

        /**
         * This is the only action defined in this class rather than in NavGraphDirections. Both
         * strings are required and non-null, e.g. ("color", "Colour") yields a Bundle with
         * filterKey = "color" and filterName = "Colour".
         */
        fun actionSearchFilterFragmentToSearchSelectionFilterFragment(
            filterKey: String,
            filterName: String
        ): NavDirections =
            ActionSearchFilterFragmentToSearchSelectionFilterFragment(filterKey, filterName)

        fun actionLaunchCart(navigateToCart: Boolean = false): NavDirections =
            NavGraphDirections.actionLaunchCart(navigateToCart)

        fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
            NavGraphDirections.actionLaunchCategoryTree(args)

        fun actionLaunchCheckout(): NavDirections =
            NavGraphDirections.actionLaunchCheckout()

        /**
         * As with the other forwarding functions, omitted Boolean flags default to false and are
         * passed on explicitly.
         */
        fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            primaryButton: Int,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionLaunchErrorDialog(icon, title, message, primaryButton, hasCancelButton, closeButtonVisibility, onRetry)

        fun actionLaunchLegalInfo(): NavDirections =
            NavGraphDirections.actionLaunchLegalInfo()

        fun actionLaunchSearch(): NavDirections =
            NavGraphDirections.actionLaunchSearch()

        fun actionLaunchWishlistFragment(): NavDirections =
            NavGraphDirections.actionLaunchWishlistFragment()

        fun actionPopUpToHome(): NavDirections =
            NavGraphDirections.actionPopUpToHome()
    }
}
