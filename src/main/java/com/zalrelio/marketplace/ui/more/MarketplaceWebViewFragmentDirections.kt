/*
 * Gives the marketplace web view screen its outgoing navigation actions. Each companion function
 * passes its arguments, in order and unchanged, to the function of the same name on
 * NavGraphDirections and returns the NavDirections built there. The destinations and argument
 * handling therefore live in that graph-wide object. The defaults declared here are what reach
 * NavGraphDirections when a caller omits an argument, because every parameter is forwarded
 * explicitly.
 */
package com.zalrelio.marketplace.ui.more

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeNavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.marketplace.search.ui.SearchWebViewType

/**
 * The private constructor means no instance is made; only the companion functions are used.
 */
class MarketplaceWebViewFragmentDirections private constructor() {
	companion object {
		/**
		 * A null args value, which is the default, is forwarded as null.
		 */
		fun actionLaunchCategoryTree(args: CategoryTreeNavArgs? = null): NavDirections =
				NavGraphDirections.actionLaunchCategoryTree(args)

		fun actionLaunchLegalDetailFragment(legalDetailTitle: String, legalDetailText: String):
				NavDirections =
				NavGraphDirections.actionLaunchLegalDetailFragment(legalDetailTitle, legalDetailText)

		/**
		 * Called with no arguments, this forwards false, false and an empty query string.
		 */
		fun actionLaunchCheckout(
			navigateToCart: Boolean = false,
			addCartToNavigation: Boolean = false,
			queryParams: String = ""
		): NavDirections =
				NavGraphDirections.actionLaunchCheckout(
					navigateToCart,
					addCartToNavigation,
					queryParams
				)

		/**
		 * When the caller gives only info, roundedType is forwarded as false and minWidth as 0.
		 */
		fun actionLaunchInfoDialog(
			info: String,
			roundedType: Boolean = false,
			minWidth: Int = 0
		): NavDirections =
				NavGraphDirections.actionLaunchInfoDialog(info, roundedType, minWidth)

		/**
		 * offerId has no default and must be passed even when null; productId is the only argument
		 * that cannot be null.
		 */
		fun actionLaunchProductDetails(
			productId: String,
			offerId: String?,
			lastCategoryId: Int = 0,
			sellerId: String? = "null",
			destinationId: String? = "null",
			shouldGoBackToCouponCenter: Boolean = false
		): NavDirections =
				NavGraphDirections.actionLaunchProductDetails(
					productId,
					offerId,
					lastCategoryId,
					sellerId,
					destinationId,
					shouldGoBackToCouponCenter
				)

		fun actionLaunchImageGallery(
			imageUrls: Array<String>,
			closeButtonRes: Int,
			initialIndex: Int
		): NavDirections =
				NavGraphDirections.actionLaunchImageGallery(imageUrls, closeButtonRes, initialIndex)

		/**
		 * The first five parameters are required, and the last four fall back to null or false.
		 */
		fun actionLaunchErrorDialog(
			icon: Int,
			title: Int,
			message: Int,
			screenName: String,
			primaryButton: Int,
			nextScreenName: String? = null,
			hasCancelButton: Boolean = false,
			closeButtonVisibility: Boolean = false,
			onRetry: Boolean = false
		): NavDirections =
				NavGraphDirections.actionLaunchErrorDialog(
					icon,
					title,
					message,
					screenName,
					primaryButton,
					nextScreenName,
					hasCancelButton,
					closeButtonVisibility,
					onRetry
				)

		fun actionLaunchSellerDetails(
			sellerID: String,
			productID: String,
			isShippedByZalrelio: Boolean = false
		): NavDirections =
				NavGraphDirections.actionLaunchSellerDetails(sellerID, productID, isShippedByZalrelio)

		fun actionLaunchLegalInfo(): NavDirections = NavGraphDirections.actionLaunchLegalInfo()

		fun actionLaunchSearchResults(
			searchWebViewType: SearchWebViewType,
			shouldGoBackToCouponCenter: Boolean = false
		): NavDirections =
				NavGraphDirections.actionLaunchSearchResults(
					searchWebViewType,
					shouldGoBackToCouponCenter
				)

		fun actionPopUpToHome(): NavDirections = NavGraphDirections.actionPopUpToHome()

		fun actionLaunchSearch(): NavDirections = NavGraphDirections.actionLaunchSearch()

		fun actionLaunchCouponInfoFragment(): NavDirections =
				NavGraphDirections.actionLaunchCouponInfoFragment()

		/**
		 * These parameters match the fields of MarketplaceWebViewFragmentArgs in name, order and
		 * default, with true, false and false for the last three.
		 */
		fun actionLaunchMoreWebViewFragment(
			title: String,
			url: String,
			shouldOverrideUrl: Boolean,
			shouldCheckSession: Boolean = true,
			shouldPopBackStackToMpHome: Boolean = false,
			shouldGoBackInWebView: Boolean = false
		): NavDirections =
				NavGraphDirections.actionLaunchMoreWebViewFragment(
					title, url, shouldOverrideUrl,
					shouldCheckSession, shouldPopBackStackToMpHome, shouldGoBackInWebView
				)

		/**
		 * When navDirections is omitted, it is forwarded as null.
		 */
		fun actionLaunchMpHomeFragment(
			source: MarketplaceEntryPoint,
			navDirections: ParcelableNavDirections? = null
		): NavDirections =
				NavGraphDirections.actionLaunchMpHomeFragment(source, navDirections)

		/**
		 * energyLabelUrl may be null, but tireLabelInfo may not.
		 */
		fun actionLaunchTireLabelDetail(
			energyLabelUrl: String?, tireLabelInfo:
			TireLabelInfo
		): NavDirections =
				NavGraphDirections.actionLaunchTireLabelDetail(energyLabelUrl, tireLabelInfo)

		/**
		 * Like actionLaunchLegalInfo, actionPopUpToHome, actionLaunchSearch and
		 * actionLaunchCouponInfoFragment, this takes no arguments and only returns the graph's
		 * action.
		 */
		fun actionLaunchMarketplaceConsentDialog(): NavDirections =
				NavGraphDirections.actionLaunchMarketplaceConsentDialog()
	}
}
