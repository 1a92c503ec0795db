/*
 * Loads one shopping list item by id, pairs it with a category list and exposes both as UI state,
 * upgrading that state with a recipe when the item links to one. User actions write edits through
 * the repository or emit one-shot navigation events. The state leaves Initial only through
 * loadData. updateItem fetches the item again itself, so it does not rely on that state.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.model.loyalty.FieldOption
import com.zalrelio.zalrelio.shoppinglist.fetcher.SLCategoryLocalFetcher
import com.zalrelio.zalrelio.shoppinglist.usecases.GetShoppingListItemV2UseCase
import com.zalrelio.zalrelio.shoppinglist.utils.ShoppingListAnalyticsManager
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.recipes.model.Recipe
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShoppingListV2NonOfferDetailViewModel @Inject constructor(
    private val getItemUseCase: GetShoppingListItemV2UseCase,
    private val itemV2Repository: ShoppingListItemV2Repository,
    private val slCategoryLocalFetcher: SLCategoryLocalFetcher,
    private val getRecipeUseCase: GetRecipeUseCase,
    private val shoppingListAnalyticsManager: ShoppingListAnalyticsManager,
) : ViewModel() {

    // navigation events

    private val _navigationCommand = MutableSharedFlow<NavigationTarget>()
    /**
     * The shared flow has no replay or buffer, so an event emitted while nothing collects is
     * dropped, and emit suspends until current collectors take it.
     */
    val navigationCommand: Flow<NavigationTarget> = _navigationCommand

    sealed class NavigationTarget {
        data object Back : NavigationTarget()
        data class RecipeDetail(val recipeId: String) : NavigationTarget()
    }

    // ui state

    private val _resultFlow = MutableStateFlow<ResultState>(ResultState.Initial)
    /**
     * Stays Initial when loadData gets a null id or finds no item. Otherwise it moves to
     * ShoppingItem, then possibly to ShoppingItemWithRecipe.
     */
    val resultFlow: Flow<ResultState> = _resultFlow

    sealed class ResultState {
        data object Initial : ResultState()
        data class ShoppingItem(val item: ShoppingListItemV2, val categories: List<FieldOption>) : ResultState()

        data class ShoppingItemWithRecipe(
            val item: ShoppingListItemV2,
            val categories: List<FieldOption>,
            val recipe: Recipe
        ) : ResultState()
    }

    // get data

    private suspend fun getCategories(categoryOtherTranslation: String): List<FieldOption> {
        // Keeps the fetcher's order and appends the "other" option last. For example, two stored
        // categories yield three options, the last with value "other" and the given translation.
        return slCategoryLocalFetcher.execute()
            .map { FieldOption(translation = it.name, value = it.defaultWgr) }
            .toMutableList().apply {
                add(
                    FieldOption(
                        categoryOtherTranslation,
                        "other"
                    )
                )
            }
    }

    private fun trackEditCustomItem(item: ShoppingListItemV2) {
        shoppingListAnalyticsManager.trackNonOfferItemEditPage(item)
    }

    fun fetchRecipe(
        item: ShoppingListItemV2,
        categories: List<FieldOption>,
    ) {
        viewModelScope.launch {
            // An item without a recipe id, a failed result and null data all leave the state at
            // ShoppingItem without emitting.
            val recipeId = item.recipeId ?: return@launch
            val recipe = getRecipeUseCase(recipeId)
            if (recipe is Result.Success && recipe.data != null) {
                _resultFlow.emit(
                    ResultState.ShoppingItemWithRecipe(
                        item = item,
                        categories = categories,
                        recipe = recipe.data!!
                    )
                )
            }
        }
    }

    fun loadData(itemId: String?, categoryOtherTranslation: String) {
        viewModelScope.launch {
            if (itemId == null) return@launch

            val shoppingItem = getItemUseCase(itemId) ?: return@launch

            val categories = getCategories(categoryOtherTranslation)

            _resultFlow.emit(ResultState.ShoppingItem(shoppingItem, categories))

            // fetchRecipe launches its own coroutine, so tracking runs without waiting for the
            // recipe.
            fetchRecipe(item = shoppingItem, categories = categories)
            trackEditCustomItem(shoppingItem)
        }
    }

    // actions


    fun onRecipeClick(recipeId: String) {
        viewModelScope.launch { _navigationCommand.emit(NavigationTarget.RecipeDetail(recipeId)) }
    }

    fun updateItem(itemId: String, titleInput: String?, notesInput: String?, categoryInput: String?) {
        viewModelScope.launch {
            // If the item is missing, nothing is updated and no Back event is sent.
            val shoppingItem = getItemUseCase(itemId) ?: return@launch
            // Each non-null input, even an empty one, becomes its own repository call, in the
            // order title, note, category. A null input leaves that field unchanged.
            titleInput?.let { itemV2Repository.updateTitle(shoppingItem, title = it) }
            notesInput?.let { itemV2Repository.updateNote(shoppingItem, note = it) }
            categoryInput?.let { itemV2Repository.updateWgr(shoppingItem, wgr = it) }

            // Back is emitted only after every requested update call has returned.
            _navigationCommand.emit(NavigationTarget.Back)
        }
    }
}
