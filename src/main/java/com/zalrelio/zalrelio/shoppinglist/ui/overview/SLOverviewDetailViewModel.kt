/*
 * Keeps the member list for a shopping list overview screen and hands list actions (delete,
 * rename, select, remove member) to the repository in viewModelScope coroutines. Only this class
 * writes the member StateFlow, which updateMembers fills and deleteMemberFromList shrinks.
 * Tracking methods pass a page type straight to the analytics manager.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.zalrelio.shoppinglist.utils.ShoppingListAnalyticsManager
import com.zalrelio.shoppinglist.entities.ShoppingListUserV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SLOverviewDetailViewModel @Inject constructor(
    private val shoppingListV2Repository: ShoppingListV2Repository,
    private val shoppingListAnalyticsManager: ShoppingListAnalyticsManager,
) : ViewModel() {
    /**
     * Starts empty, so memberList shows nothing until updateMembers is called.
     */
    private val _memberList = MutableStateFlow<List<ShoppingListUserV2>>(emptyList())
    val memberList: StateFlow<List<ShoppingListUserV2>> = _memberList.asStateFlow()

    fun deleteMemberFromList(shoppingList: ShoppingListV2?, shoppingListUser: ShoppingListUserV2) {
        viewModelScope.launch {
            // A null shoppingList skips the repository call but the user is still removed locally;
            // if the repository call throws, the local list keeps the user.
            shoppingList?.let { shoppingListV2Repository.removeUserFromShoppingList(shoppingList, shoppingListUser) }
            // List minus drops only the first entry equal to shoppingListUser, so removing a user
            // who is not in the list leaves it unchanged.
            _memberList.emit(_memberList.value - shoppingListUser)
        }
    }

    fun deleteShoppingList(list: ShoppingListV2) {
        viewModelScope.launch {
            shoppingListV2Repository.deleteShoppingListAndUpdateCurrentList(list)
        }
    }

    fun isCurrentListSelected(listId: String) : Boolean {
        // Runs directly instead of in a coroutine and is true only when the stored current id
        // equals listId exactly.
        return shoppingListV2Repository.getCurrentShoppingListId() == listId
    }

    fun selectShoppingList(shoppingListId: String) {
        viewModelScope.launch {
            shoppingListV2Repository.setCurrentShoppingListId(shoppingListId)
        }
    }

    fun trackLeaveList(pageType: String) = shoppingListAnalyticsManager.trackLeaveShoppingList(pageType)

    fun trackListDeleteMember(pageType: String) = shoppingListAnalyticsManager.trackShoppingListDeleteMember(pageType)

    fun trackListHelpInfo(pageType: String) = shoppingListAnalyticsManager.trackShoppingListHelpIcon(pageType)

    fun trackOverviewPages(pageType: String) = shoppingListAnalyticsManager.trackShoppingListOverviewPage(pageType)

    fun trackShareList(pageType: String) = shoppingListAnalyticsManager.trackShoppingListShareList(pageType)

    fun updateMembers(list: List<ShoppingListUserV2>) {
        viewModelScope.launch {
            // Replaces the whole member list rather than merging with it.
            _memberList.emit(list)
        }
    }

    fun updateSLTitle(newSLName: String, shoppingListItemV2: ShoppingListV2) {
        viewModelScope.launch {
            shoppingListV2Repository.updateListTitle(shoppingListItemV2, newSLName)
        }
    }
}
