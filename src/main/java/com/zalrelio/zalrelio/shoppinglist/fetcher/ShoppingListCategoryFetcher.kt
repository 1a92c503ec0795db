/*
 * Fetcher for the list of shopping list categories. It returns a new ShoppingListCategoryInvoker
 * as its call and leaves the rest of the request handling to DefaultFetcher.
 */
package com.zalrelio.zalrelio.shoppinglist.fetcher

import android.content.Context
import com.zalrelio.common.model.shoppingList.ShoppingListCategoryItemDto
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestInvokerWithValidator

class ShoppingListCategoryFetcher(context: Context) : DefaultFetcher<List<ShoppingListCategoryItemDto>>(context) {
    override suspend fun derivedCall(): RestInvokerWithValidator<List<ShoppingListCategoryItemDto>> = ShoppingListCategoryInvoker()
}
