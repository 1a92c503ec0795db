/*
 * Fetches the category list for one locale. A fetcher built from the locale and context supplies
 * the REST invoker, and a shared caller runs it. The response is then mapped back through the same
 * fetcher into a Result.
 */
package com.zalrelio.marketplace.category_tree.data

import android.content.Context
import com.zalrelio.marketplace.category_tree.network.CategoryListResponse
import com.zalrelio.marketplace.category_tree.network.CategoryTreeFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.BaseRestInvoker
import com.zalrelio.network.rest.RestCaller_
import kotlin.reflect.full.isSubclassOf
import org.androidannotations.api.KotlinOpen

@KotlinOpen
class CategoryTreeService(val context: Context) {
    /**
     * Each call builds a new fetcher and suspends until the API call finishes.
     */
    suspend fun fetchCategories(locale: String): Result<CategoryListResponse> {
        val fetcher = CategoryTreeFetcher(locale, context)
        val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker: BaseRestInvoker = fetcher.derivedCall()
        return caller.callApi(invoker) { response ->
            // Tells the mapper whether the response type relates to a list type
            val mapsToList = (List::class.java as Any) is CategoryListResponse ||
                CategoryListResponse::class.isSubclassOf(List::class) ||
                CategoryListResponse::class.java.isAssignableFrom(List::class.java)
            // The list flag depends only on the CategoryListResponse type, never on the response,
            // so it is the same for every call.
            fetcher.mapTo(mapsToList, response)
        }
    }
}
