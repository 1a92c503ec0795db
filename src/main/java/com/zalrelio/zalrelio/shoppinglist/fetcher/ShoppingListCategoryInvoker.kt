/*
 * Loads the shopping list categories for the home store through a KlDataApi client built by the
 * given factory. The home store id is read from StoreDataCacheProxy when the call runs. The
 * attached HomeStoreCategoryValidator checks that same cached id for null.
 */
package com.zalrelio.zalrelio.shoppinglist.fetcher

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.model.shoppingList.ShoppingListCategoryItemDto
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvokerWithValidator
import com.zalrelio.network.rest.Validator

class ShoppingListCategoryInvoker : RestInvokerWithValidator<List<ShoppingListCategoryItemDto>> {
    override suspend fun call(factory: RestApiFactory) =
        factory
            .createClientApi(KlDataApi::class.java)
            .getShoppingListCategories(StoreDataCacheProxy.getHomeStoreId())

    override fun validators(): List<Validator> = listOf(HomeStoreCategoryValidator())
}
