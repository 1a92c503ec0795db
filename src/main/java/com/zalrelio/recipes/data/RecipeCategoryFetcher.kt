/*
 * Fetches the recipe categories for the locale of the home store's country. derivedCall returns a
 * RestInvoker. Its call builds the RecipesApi client from the factory it is given and returns a
 * Retrofit Call that has not been executed.
 */
package com.zalrelio.recipes.data

import android.content.Context

import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import com.zalrelio.recipes.model.RecipeCategory
import com.zalrelio.util.location.localeByDefaultLanguage

import retrofit2.Call

class RecipeCategoryFetcher(context: Context, val homeStore: StoreEntity?) :
    DefaultFetcher<List<RecipeCategory>>(context) {
    override suspend fun derivedCall(): RestInvoker<List<RecipeCategory>> {
        return object : RestInvoker<List<RecipeCategory>> {
            override suspend fun call(restApiFactory: RestApiFactory): Call<List<RecipeCategory>> {
                return restApiFactory.createClientApi(RecipesApi::class.java)
                        .getRecipeCategories(localeByDefaultLanguage(homeStore?.country))
            }
        }
    }
}
