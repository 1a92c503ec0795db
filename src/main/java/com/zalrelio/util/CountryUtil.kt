/*
 * Gets a home store's country by delegating the store id to StringUtils.parseCountryFromStore.
 */
package com.zalrelio.util

object CountryUtil {
    @JvmStatic
    fun getHomeStoreCountry(homeStoreId: String?): String? {
        return StringUtils.parseCountryFromStore(homeStoreId)
    }
}
