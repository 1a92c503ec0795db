package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.ModificationAction
import com.zalrelio.zalrelio.shoppinglist.utils.ShoppingListAnalyticsManager
import com.zalrelio.shoppinglist.entities.ShoppingListUserV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.util.ColorUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Drives the shopping list overview: loads lists with item counts, applies edits through the
 * repositories and sends one-shot navigation commands.
 */
@HiltViewModel
class ShoppingListV2OverviewViewModel @Inject constructor(
    private val shoppingListV2Repository: ShoppingListV2Repository,
    private val shoppingListItemV2Repository: ShoppingListItemV2Repository,
    private val accountData: AccountData,
    private val settingsPersister: SettingsPersister,
    private val shoppingListAnalyticsManager: ShoppingListAnalyticsManager,
) : ViewModel() {

    sealed class NavigationTarget {
        data object NewShoppingList : NavigationTarget()
        data class ColorPickerForList(val shoppingList: ShoppingListV2) : NavigationTarget()
        data class DeleteList(val shoppingList: ShoppingListV2) : NavigationTarget()
        data class ShareList(val shoppingList: ShoppingListV2) : NavigationTarget()

        data object Back : NavigationTarget()
    }

    /**
     * Created with no replay and no buffer: a command emitted while nothing collects is dropped,
     * and emit suspends until every active collector takes it.
     */
    private val _navigationCommand = MutableSharedFlow<NavigationTarget>()

    /** Navigation command by view model */
    val navigationCommand: Flow<NavigationTarget> = _navigationCommand

    /**
     * One overview row. itemCount counts every item of the list, checked and deletion-flagged ones
     * included.
     */
    data class ShoppingListWithItemCount(
        val shoppingList: ShoppingListV2,
        val itemCount: Int,
        val nameEditingActivated: Boolean,
        val userDisplayName: String
    )

    /**
     * None is the state before the first load finishes; Empty means a load finished and found no
     * lists.
     */
    sealed class ResultState {
        data object None : ResultState()
        data object Empty : ResultState()
        data class ShoppingLists(
            val lists: List<ShoppingListWithItemCount>,
            val currentSelectedListId: String,
        ) : ResultState()
    }

    /**
     * StateFlow skips a value equal to the current one, so reloading unchanged data does not reach
     * collectors again.
     */
    private val _resultFlow = MutableStateFlow<ResultState>(ResultState.None)
    val resultFlow = _resultFlow.asStateFlow()

    /**
     * Set to true by deleteShoppingList. The UI must reset it through updatedDeleteListState,
     * because a second true is equal to the current value and is not delivered.
     */
    private val _isDeletedList = MutableStateFlow(false)
    val isDeletedList = _isDeletedList.asStateFlow()

    private val _deletedList = MutableStateFlow<ShoppingListV2?>(null)
    val deletedList = _deletedList.asStateFlow()

    /** Function to refresh the list by making a call to the repository, retrieve
     * the result and pushing that into the result flow.
     */
    fun updateListState() {
        viewModelScope.launch {
            // Only lists whose deletion flag equals false are shown.
            val shoppingLists = shoppingListV2Repository.getAllShoppingLists().filter { it.deletion == false }
            val currentShoppingListId = shoppingListV2Repository.getCurrentShoppingListId()

            val shoppingListsWithItemCount = shoppingLists.map { list ->
                val items = shoppingListItemV2Repository.getItemsForShoppingList(list.listId.orEmpty())
                // Save current items count
                val currentItemsCount = items.filter { it.checked == false && it.deletion == false }
                // This is written only for the current list. Example: 5 items, 2 checked,
                // 1 deletion-flagged gives 5 for itemCount but 2 stored here.
                if (list.listId == currentShoppingListId) {
                    settingsPersister.setSl2CurrentItemsCount(currentItemsCount.count())
                }

                // Every reload sets nameEditingActivated to false, so any open name edit closes
                // after a color, name, selection or member change.
                ShoppingListWithItemCount(list, items.count(), false, accountData.cidaasName)
            }
            if (shoppingListsWithItemCount.isEmpty()) {
                _resultFlow.emit(ResultState.Empty)
            } else {
                _resultFlow.emit(
                    ResultState.ShoppingLists(shoppingListsWithItemCount, currentShoppingListId)
                )
            }
        }
    }

    /**
     * function to delete a current list
     * @param shoppingList shopping list to delete
     */
    fun deleteShoppingList(shoppingList: ShoppingListV2) {
        viewModelScope.launch {
            shoppingListV2Repository.deleteShoppingListAndUpdateCurrentList(shoppingList)
            // updateListState launches its own coroutine and returns at once, so the refreshed
            // lists arrive after this flag.
            _isDeletedList.emit(true)
            updateListState()
        }
    }

    private fun trackShoppingListDeleteList() {
        shoppingListAnalyticsManager.trackShoppingListDeleteList()
    }

    fun updatedDeleteListState(isDelete: Boolean) {
        viewModelScope.launch {
            _isDeletedList.emit(isDelete)
        }
    }

    fun updatedDeletedList(list: ShoppingListV2?) {
        viewModelScope.launch {
            _deletedList.emit(list)
        }
    }

    /**
     * Function to make call to the repository to update the color of that particular list and
     * refresh the current list state which then is shown on the UI Screen through the result flow.
     * @param shoppingList shopping list
     * @param color color which gets stored as hex code
     */
    fun updateListColor(shoppingList: ShoppingListV2, color: Int) {
        viewModelScope.launch {
            // The repository takes the color as a hex string, not as the Int from the picker.
            val hexColor = ColorUtil.convertColorToHexColor(color)
            shoppingListV2Repository.updateColor(shoppingList, hexColor)
            updateListState()
        }
    }

    /**
     * Function to make call to the repository to update the name of that particular list and
     * refresh the current list state which then is shown on the UI Screen through the result flow.
     * @param newSLName newNameOfTheShoppingList
     * @param shoppingListItemV2 shoppingListItemV2
     */
    fun updateSLNameAndState(newSLName: String, shoppingListItemV2: ShoppingListV2) {
        viewModelScope.launch {
            shoppingListV2Repository.updateListTitle(shoppingListItemV2, newSLName)
            updateListState()
        }
    }

    /**
     * Selects one particular ShoppingList as the current one
     * @param shoppingListId - list id of that particular list which has to be selected
     */
    fun onSelectListClick(shoppingListId: String) {
        viewModelScope.launch {
            shoppingListV2Repository.setCurrentShoppingListId(shoppingListId)
            updateListState()
        }
    }

    /**
     * Removes the member from the ShoppingList
     * @param shoppingList - shopping list from which the member has to be removed
     * @param shoppingListUser - shopping list user to be removed
     */
    fun deleteMemberFromList(
        shoppingList: ShoppingListV2?,
        shoppingListUser: ShoppingListUserV2
    ) {
        viewModelScope.launch {
            // A null list skips the removal, but the overview is still reloaded.
            shoppingList?.let { shoppingListV2Repository.removeUserFromShoppingList(it, shoppingListUser) }
            updateListState()
        }
    }

    /**
     * Checks whether the user is the owner of the particular shopping list
     * @param shoppingList - shoppinglist item
     */
    internal fun isUserOwnerOfShoppingList(shoppingList: ShoppingListV2): Boolean {
        // Ownership is decided by comparing the owner's display name with the account name. A list
        // with no owner is never owned.
        return if (shoppingList.owner != null && shoppingList.owner?.display == accountData.cidaasName) {
            true
        } else {
            false
        }
    }

    /**
     * Handles the participants action: the owner is navigated to the share dialog,
     * any other user leaves the list
     * @param participantsDialogList Selected ShoppingList
     */
    fun onParticipantsActionClick(participantsDialogList: ShoppingListV2?) {
        viewModelScope.launch {
            if (participantsDialogList != null) {
                if (isUserOwnerOfShoppingList(participantsDialogList)) {
                    // The owner goes straight to ShareList. Unlike navigateToShareDialog, no share
                    // event is tracked.
                    _navigationCommand.emit(NavigationTarget.ShareList(participantsDialogList))
                } else {
                    // A non-owner leaves the list through the same path as deleting it.
                    shoppingListV2Repository.deleteShoppingListAndUpdateCurrentList(participantsDialogList)
                    _isDeletedList.emit(true)
                    // Checks if current list should be removed and sets the newly first list
                    // from database as current list
                    if (shoppingListV2Repository.getCurrentShoppingListId() ==
                        participantsDialogList.listId
                    ) {
                        shoppingListV2Repository.setFirstListAsUsersCurrentShoppingList()
                    }
                    updateListState()
                }
            }
        }
    }

    private fun navigateToColorPicker(shoppingList: ShoppingListV2) {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.ColorPickerForList(shoppingList))
        }
        // Tracking runs right away, before the launched emit reaches a collector.
        trackShoppingListColorChange()
    }

    private fun navigateToDeleteDialog(shoppingList: ShoppingListV2) {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.DeleteList(shoppingList))
        }
        // The delete event is tracked when the dialog is requested, whether or not the list is
        // deleted afterwards.
        trackShoppingListDeleteList()
    }

    private fun navigateToShareDialog(shoppingList: ShoppingListV2) {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.ShareList(shoppingList))
        }
        trackShoppingListShareList()
    }

    private fun trackShoppingListColorChange() {
        shoppingListAnalyticsManager.trackShoppingListColorChange()
    }

    private fun trackShoppingListNameChange() {
        shoppingListAnalyticsManager.trackShoppingListNameChange()
    }

    private fun trackShoppingListShareList() {
        shoppingListAnalyticsManager.trackShoppingListShareList("Shopping List Overview")
    }

    fun trackSLOverviewPage(pageType: String) {
        shoppingListAnalyticsManager.trackShoppingListOverviewPage(pageType)
    }

    fun trackShoppingListSettingsOpening() {
        shoppingListAnalyticsManager.trackShoppingListSettingsOpening("Shopping List Overview")
    }

    /**
     * update shopping list name edit mode status
     *
     * @param shoppingList shopping list
     */
    private fun updateNameEditMode(shoppingList: ShoppingListV2) {
        // The name change is tracked on every toggle, both opening and closing edit mode.
        trackShoppingListNameChange()
        viewModelScope.launch {
            (_resultFlow.value as? ResultState.ShoppingLists)?.let {
                val updatedList = it.lists.map { item ->
                    if (item.shoppingList.listId == shoppingList.listId) {
                        // Pressing NAME twice on the same row turns editing back off. The display
                        // name is read again from the account.
                        ShoppingListWithItemCount(
                            shoppingList = item.shoppingList,
                            itemCount = item.itemCount,
                            nameEditingActivated = !item.nameEditingActivated,
                            accountData.cidaasName
                        )
                    } else {
                        item
                    }
                }
                _resultFlow.emit(ResultState.ShoppingLists(updatedList, it.currentSelectedListId))
            }
        }
    }

    fun onAddShoppingListClick() {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.NewShoppingList)
        }
    }

    /**
     * We handle the actions of the current shopping list positions:
     * color, name, share and delete.
     * @param action selected Action
     * @param shoppingList Currently selected shopping list item
     */
    fun onListActionClick(action: ModificationAction, shoppingList: ShoppingListV2) {
        when (action) {
            ModificationAction.COLOR -> navigateToColorPicker(shoppingList)
            ModificationAction.NAME -> updateNameEditMode(shoppingList)
            ModificationAction.SHARE -> navigateToShareDialog(shoppingList)
            ModificationAction.DELETE -> navigateToDeleteDialog(shoppingList)
            ModificationAction.SHOW_PARTICIPANTS -> {
                /* noop: no participants dialog needed */
            }
        }
    }
}
