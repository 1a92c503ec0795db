/*
 * Fetches the details of one recipe. It returns an unexecuted Retrofit Call built from the
 * RecipesApi client, with recipeId passed through as given.
 */
package com.zalrelio.recipes.data

import android.content.Context

import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import com.zalrelio.recipes.model.Recipe

import retrofit2.Call

class RecipeDetailFetcher(context: Context, val recipeId: String) :
    DefaultFetcher<Recipe>(context) {
    override suspend fun derivedCall(): RestInvoker<Recipe> {
        return object : RestInvoker<Recipe> {
            override suspend fun call(restApiFactory: RestApiFactory): Call<Recipe> {
                return restApiFactory.createClientApi(RecipesApi::class.java)
                    .getRecipeDetail(recipeId)
            }
        }
    }
}
