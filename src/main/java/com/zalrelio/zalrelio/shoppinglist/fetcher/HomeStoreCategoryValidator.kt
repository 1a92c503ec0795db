/*
 * Validator that passes only while the cached home store id is non-null. When it fails, it
 * supplies an error stating that the home store id is null.
 */
package com.zalrelio.zalrelio.shoppinglist.fetcher

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.network.rest.Validator

class HomeStoreCategoryValidator : Validator {
    override val onError: Throwable
        get() = Throwable("Couldn't fetch ShoppingListCategories - homestoreid is null")

    override val validate: Boolean
        get() {
            val homeStoreId = StoreDataCacheProxy.homeStoreId
            return homeStoreId != null
        }
}
