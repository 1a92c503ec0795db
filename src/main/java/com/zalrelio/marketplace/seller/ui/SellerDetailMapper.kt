/*
 * Turns a SellerDetails into the SellerDetailState for the seller detail screen. Name and URL
 * fields are copied straight across, while country, warehouse country and free-return period are
 * localized through the given Resources and combined into one multi-line text. Any part whose
 * source is null is left out.
 */
package com.zalrelio.marketplace.seller.ui

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.return_info.domain.ReturnInfo
import com.zalrelio.marketplace.seller.domain.SellerDetails
import java.util.Locale

class SellerDetailMapper(private val resources: Resources) {

    /**
     * Builds a region-only Locale from the code and returns its display name in the default
     * locale. A null country gives null.
     */
    private fun getCountryName(country: String?) = country?.let {
        Locale("", it).displayCountry
    }

    /**
     * Returns null when the period or its unit is null. Otherwise amount both chooses the plural
     * form and fills the placeholder, so DAYS with 1 and DAYS with 14 can use different wordings.
     */
    private fun getReturnInfoDays(freeReturnPeriod: ReturnInfo?) = freeReturnPeriod?.unit?.let {
        when (it) {
            ReturnInfo.ReturnInfoUnit.DAYS -> resources.getQuantityString(R.plurals.mp_seller_days, freeReturnPeriod.amount, freeReturnPeriod.amount)
            ReturnInfo.ReturnInfoUnit.MONTHS -> resources.getQuantityString(R.plurals.mp_seller_months, freeReturnPeriod.amount, freeReturnPeriod.amount)
            ReturnInfo.ReturnInfoUnit.YEARS -> resources.getQuantityString(R.plurals.mp_seller_years, freeReturnPeriod.amount, freeReturnPeriod.amount)
        }
    }

    /**
     * listOfNotNull drops the missing parts, and an empty list yields null instead of an empty
     * string. With only country known, the result is a single line; with all three known, three
     * lines joined by "\n".
     */
    private fun toSellerInfo(sellerDetails: SellerDetails) = listOfNotNull(
        getCountryName(sellerDetails.country)?.let { resources.getString(R.string.mp_seller_detail_info_country,
                    it) },
        getCountryName(sellerDetails.warehouseCountry)?.let { resources.getString(R.string.mp_seller_detail_info_warehouse_country,
                    it) }, getReturnInfoDays(sellerDetails.freeReturnPeriod)?.let { resources.getString(R.string.mp_seller_detail_info_free_return,
                    it) }).takeIf { it.isNotEmpty() }?.joinToString("\n")

    /**
     * isLoading is false because the state is built from details that have already been loaded,
     * and showFbkInfo passes isShippedByZalrelio through unchanged.
     */
    fun toSellerDetailState(sellerDetails: SellerDetails, isShippedByZalrelio: Boolean) = SellerDetailState(
        isLoading = false,
        sellerName = sellerDetails.name,
        imprintUrl = sellerDetails.imprint,
        termsAndConditionsUrl = sellerDetails.termsConditions,
        returnConditionsUrl = sellerDetails.returnConditions,
        dataProtectionUrl = sellerDetails.dataProtection,
        sellerInfo = toSellerInfo(sellerDetails),
        showFbkInfo = isShippedByZalrelio)
}
