/*
 * Loads the current shopping list's items through two repositories, maps them to row models and
 * publishes them through LiveData, and it writes one item's checked state back. Both methods run
 * in viewModelScope, so their work is cancelled when the ViewModel is cleared. Call init before
 * observing, or the LiveData stays empty.
 */
package com.zalrelio.mss.ui.shoppinglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.mss.ui.shoppinglist.model.MSSShoppingListItem
import com.zalrelio.mss.ui.shoppinglist.model.toMSSShoppingListItem
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class MSSShoppingListViewModel @Inject constructor(
    private val shoppingListItemV2Repository: ShoppingListItemV2Repository,
    private val shoppingListV2Repository: ShoppingListV2Repository
) : ViewModel() {

    /**
     * Only this class writes the list; callers see it read-only through shoppingListLiveData.
     */
    private val _shoppingListLiveData = MutableLiveData<List<MSSShoppingListItem>>()
    val shoppingListLiveData: LiveData<List<MSSShoppingListItem>>
        get() = _shoppingListLiveData

    fun init() {
        viewModelScope.launch {
            // The current list id is fetched first, then passed in to load that list's items.
            val currentShoppingList = shoppingListItemV2Repository.getCurrentShoppingList(
                shoppingListV2Repository.getCurrentShoppingListId()
            );
            val shoppingList =
                currentShoppingList.map { it.toMSSShoppingListItem() }
            // postValue can be called from any thread; an empty list is published as is.
            _shoppingListLiveData.postValue(shoppingList)
        }
    }

    fun updateItemState(
        cblId: String?,
        checkedState: Boolean?
    ) {
        viewModelScope.launch {
            // A null id or state ends the coroutine quietly, with nothing written.
            if (cblId == null || checkedState == null) return@launch
            // An unknown id also skips the update, and the published list is not reloaded
            // afterwards.
            val shoppingListItem = shoppingListItemV2Repository.getShoppingListItemById(cblId) ?: return@launch
            shoppingListItemV2Repository.updateCheckedStatus(shoppingListItem, checkedState)
        }
    }
}
