/*
 * Holds what the seller detail screen renders: a loading flag, optional seller texts and links,
 * and derived flags that hide any link or text that is missing.
 */
package com.zalrelio.marketplace.seller.ui

data class SellerDetailState(
    val isLoading: Boolean,
    val sellerName: String? = null,
    val imprintUrl: String? = null,
    val termsAndConditionsUrl: String? = null,
    val returnConditionsUrl: String? = null,
    val dataProtectionUrl: String? = null,
    val sellerInfo: String? = null,
    val showFbkInfo: Boolean = false,
) {
    /**
     * Each visibility flag is true only for a non-null, non-empty value, so both null and an empty
     * string hide that row.
     */
    val isImprintVisible: Boolean
        get() = imprintUrl.isNullOrEmpty().not()

    val isTermsAndConditionsVisible: Boolean
        get() = termsAndConditionsUrl.isNullOrEmpty().not()

    val isReturnConditionsVisible: Boolean
        get() = returnConditionsUrl.isNullOrEmpty().not()

    val isDataProtectionVisible: Boolean
        get() = dataProtectionUrl.isNullOrEmpty().not()

    val isSellerInfoVisible: Boolean
        get() = sellerInfo.isNullOrEmpty().not()
}
