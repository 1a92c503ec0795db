/*
 * Loads recipe categories over REST and publishes them as a tree of top-level categories with
 * their direct children. The fetch runs in a coroutine that needs both injected fields set first.
 * Only a Result.Success updates recipeCategoryLiveData; any other result leaves it unchanged.
 */
package com.zalrelio.recipes.ui.fragments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.BaseRestInvoker
import com.zalrelio.network.rest.RestCaller
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.recipes.data.RecipeCategoryFetcher
import com.zalrelio.recipes.model.RecipeCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.full.isSubclassOf
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class RecipeSelectionViewModel : ViewModel() {

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    /**
     * Only this class can post; observers get the read-only view below.
     */
    private val _recipeCategoryLiveData = MutableLiveData<List<RecipeCategory>>()

    val recipeCategoryLiveData: LiveData<List<RecipeCategory>>
        get() = _recipeCategoryLiveData

    /**
     * Returns the launched Job, which is cancelled when the ViewModel is cleared.
     */
    fun fetchRecipeCategories() = viewModelScope.launch {
        val recipeCategoryFetcher = RecipeCategoryFetcher(context, settingsPersister.homeStore)
        val restCaller: RestCaller = RestCaller_.getInstance_(recipeCategoryFetcher.context.applicationContext)
        val invoker: BaseRestInvoker<List<RecipeCategory>> = recipeCategoryFetcher.derivedCall()
        val result = restCaller.callApi(invoker) { response: List<RecipeCategory>? ->
            // the expected response type is a list
            val isList = (List::class.java as Any) is List<*> ||
                    List::class.isSubclassOf(List::class) ||
                    List::class.java.isAssignableFrom(List::class.java)
            recipeCategoryFetcher.mapTo(isList, response)
        }
        if (result is Result.Success) {
            val categories = result.data
            // Categories without a parent become the roots. Null data gives null here, and an
            // empty list is posted instead.
            val mainCategories = categories?.filterNot { it.hasParent }?.toMutableList()
            if (mainCategories != null && categories != null) {
                for (mainCategory in mainCategories) {
                    // Each root scans the whole list, so 10 categories with 3 roots take 30
                    // checks. Only direct children are attached.
                    val subCategories = categories.filter { it.parent?.id == mainCategory.id }
                    mainCategory.subCategories = subCategories
                }
            }
            _recipeCategoryLiveData.postValue(mainCategories ?: ArrayList())
        }
    }
}
