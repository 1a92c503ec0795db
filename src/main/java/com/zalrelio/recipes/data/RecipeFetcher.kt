/*
 * Fetches recipes that match the given RecipeRequest. The invoker builds the RecipesApi client and
 * returns an unexecuted Call with a locale and the request.
 */
package com.zalrelio.recipes.data

import android.content.Context

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import com.zalrelio.recipes.model.RecipeRequest
import com.zalrelio.recipes.model.RecipeResult
import com.zalrelio.util.location.localeByDefaultLanguage

import retrofit2.Call

class RecipeFetcher(context: Context, private val request: RecipeRequest) :
    DefaultFetcher<RecipeResult>(context) {
    override suspend fun derivedCall(): RestInvoker<RecipeResult> {
        return object : RestInvoker<RecipeResult> {
            override suspend fun call(restApiFactory: RestApiFactory): Call<RecipeResult> {
                return restApiFactory.createClientApi(RecipesApi::class.java)
                        .getRecipes(localeByDefaultLanguage(StoreDataCacheProxy.homeStoreCountryCode), request)
            }
        }
    }
}
