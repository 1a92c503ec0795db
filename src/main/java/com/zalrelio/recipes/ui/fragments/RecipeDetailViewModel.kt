/*
 * Loads one recipe's details over REST and publishes the result as LiveData for the UI. A fetch
 * runs in the ViewModel's coroutine scope: the call runs on the IO dispatcher while an optional
 * timer shows a loading animation only if the call takes more than two seconds. Once the call
 * returns, the timer is cancelled and the animation is dismissed only if it was shown. Only a
 * successful result reaches the LiveData.
 */
package com.zalrelio.recipes.ui.fragments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.recipes.data.RecipeDetailFetcher
import com.zalrelio.recipes.model.Recipe
import com.zalrelio.uicore.loading.KLLoadingAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import kotlin.reflect.full.isSubclassOf

@EBean
open class RecipeDetailViewModel : ViewModel() {
    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var kLLoadingAnimation: KLLoadingAnimation

    private val _recipeDetailLiveData = MutableLiveData<Recipe>()
    val recipeDetailLiveData: LiveData<Recipe> = _recipeDetailLiveData

    fun fetchRecipe(recipeId: String, withLoadingAnimation: Boolean = true) {
        viewModelScope.launch {

            // The first action shows the animation and the second dismisses it; null skips all
            // animation handling.
            val loadContext = if (withLoadingAnimation) Pair(
                { kLLoadingAnimation.show() },
                { kLLoadingAnimation.dismiss()}
            ) else null

            val recipeDetailFetcher = RecipeDetailFetcher(context, recipeId)

            // coroutineScope returns only after its child coroutines finish, including the
            // dismissal on Main.
            val result = coroutineScope {
                var predicateInvoked = false

                // The loading animation is only shown if the request takes longer than the delay
                val predicateJob = if (loadContext != null) {
                    // After the two-second delay, the show runs on Main and sets the flag so the
                    // later dismissal knows it is needed.
                    async(Dispatchers.Default) {
                        delay(2000L)
                        async(Dispatchers.Main) {
                            predicateInvoked = true
                            loadContext.first()
                        }
                    }
                } else null

                // RecipeDetailFetcher builds the call and maps the raw response, telling mapTo
                // whether Recipe is a List type.
                val fetched = withContext(Dispatchers.IO) {
                    val restCaller = RestCaller_.getInstance_(recipeDetailFetcher.context.applicationContext)
                    val invoker = recipeDetailFetcher.derivedCall()
                    restCaller.callApi(invoker) { response: Recipe? ->
                        val isList = Recipe::class.isSubclassOf(List::class) ||
                                Recipe::class.java.isAssignableFrom(List::class.java)
                        recipeDetailFetcher.mapTo(isList, response)
                    }
                }

                if (loadContext != null) {
                    // If the call finishes before the delay, cancelling here stops the show from
                    // ever running.
                    predicateJob?.cancel()
                    async(Dispatchers.Main) {
                        if (predicateInvoked) {
                            loadContext.second()
                        }
                    }
                }
                fetched
            }

            // Any other result leaves the LiveData unchanged, so observers keep the previous
            // recipe.
            if (result is Result.Success) {
                _recipeDetailLiveData.postValue(result.data)
            }
        }
    }
}
