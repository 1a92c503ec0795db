/*
 * Fetches one recipe's details by id. A new detail fetcher builds the request and maps the
 * response, and a rest caller obtained from the application context runs the request.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail

import android.content.Context
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.recipes.data.RecipeDetailFetcher
import com.zalrelio.recipes.model.Recipe
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class GetRecipeUseCase @Inject constructor(@ApplicationContext private val context: Context) {
    suspend operator fun invoke(recipeId: String): Result<Recipe?> {
        // Each call builds its own fetcher, bound to the given id.
        val recipeDetailFetcher = RecipeDetailFetcher(context, recipeId)
        return coroutineScope {
            // The request runs on the IO dispatcher, so a caller on the main thread suspends
            // rather than blocks.
            withContext(Dispatchers.IO) {
                val restCaller = RestCaller_.getInstance_(recipeDetailFetcher.context.applicationContext)
                restCaller.callApi(recipeDetailFetcher.derivedCall()) { data ->
                    // Tells the fetcher whether the response has to be mapped as a list
                    val isList = Recipe::class.isSubclassOf(List::class) ||
                        Recipe::class.java.isAssignableFrom(List::class.java)
                    // The fetcher's mapping turns the response data into the recipe.
                    recipeDetailFetcher.mapTo(isList, data)
                }
            }
        }
    }
}
