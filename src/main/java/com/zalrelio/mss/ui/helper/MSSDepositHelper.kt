/*
 * Decides whether the home store's country uses the new deposit style by checking its code against
 * a fixed list of country codes.
 */
package com.zalrelio.mss.ui.helper

import com.zalrelio.common.cache.StoreDataCacheProxy
import org.androidannotations.annotations.EBean

@EBean
internal open class MSSDepositHelper {

    private val NEW_DEPOSIT_STYLE_COUNTRIES = listOf("HR")

    fun isNewDepositStyleCountry(): Boolean {
        return StoreDataCacheProxy.homeStoreCountryCode in NEW_DEPOSIT_STYLE_COUNTRIES
    }
}
