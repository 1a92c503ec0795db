/*
 * Retrofit endpoint declarations for the recipes service; each method returns an unexecuted Call
 * that the caller must execute or enqueue.
 */
package com.zalrelio.recipes.data

import com.zalrelio.recipes.model.Recipe
import com.zalrelio.recipes.model.RecipeCategory
import com.zalrelio.recipes.model.RecipeRequest
import com.zalrelio.recipes.model.RecipeResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RecipesApi {

    companion object {
        /**
         * Must stay a compile-time constant, since annotation arguments only accept constants.
         */
        const val PREFIX = "/data"
    }

    @GET(PREFIX + "/api/v1/recipeCategories/{countryIso}")
    fun getRecipeCategories(@Path("countryIso") countryIso: String): Call<List<RecipeCategory>>

    /**
     * Uses POST so the RecipeRequest can travel as the request body.
     */
    @POST(PREFIX + "/api/v1/recipes/{countryIso}")
    fun getRecipes(
        @Path("countryIso") countryIso: String,
        @Body recipeRequest: RecipeRequest
    ): Call<RecipeResult>

    @GET(PREFIX + "/api/v1/recipe/{recipeId}")
    fun getRecipeDetail(@Path("recipeId") recipeId: String): Call<Recipe>
}
