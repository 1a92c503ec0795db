/*
 * Picks what the overview screen shows from the view model's result state and sends list
 * interactions back to the view model. None shows nothing and Empty shows the empty screen.
 * ShoppingLists shows either the redesigned list screen or the older one, chosen by isRedesign.
 * The older screen shares a holder with the caller that records whose participants dialog is open;
 * its callbacks read that list and then set the holder to null to close the dialog.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel.ResultState
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel.ShoppingListWithItemCount
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.ModificationAction

/**
 * Writes to showParticipantsDialogList recompose whatever reads it, since it is Compose state
 * owned by the caller.
 */
internal class ListContent(
    private val state: ResultState,
    private val fragment: ShoppingListV2OverviewFragment,
    private val isRedesign: Boolean,
    private val showParticipantsDialogList: MutableState<ShoppingListWithItemCount?>
) {

    @Composable
    operator fun invoke() {
        when (state) {
            is ResultState.None -> {}
            is ResultState.Empty -> fragment.EmptyScreen(isRedesign)
            is ResultState.ShoppingLists -> {
                // In the redesign, a click on a list does not select it; it passes the list to
                // updatedDeletedList instead.
                if (isRedesign) {
                    fragment.ListScreenV2(
                        state.lists,
                        state.currentSelectedListId,
                        onClick = { shoppingListWithItemCount ->
                            fragment.viewModel.updatedDeletedList(shoppingListWithItemCount.shoppingList)
                        }
                    )
                } else {
                    // The participant callbacks read the dialog's list before setting the holder
                    // to null, so swapping those steps would pass null to the view model. Settings
                    // tracking fires only when opening is true, never on closing.
                    fragment.ListScreen(
                        state.lists,
                        state.currentSelectedListId,
                        listSelectionChanged = { listId ->
                            fragment.viewModel.onSelectListClick(listId)
                        },
                        action = { listAction, shoppingListWithItemCount ->
                            if (listAction == ModificationAction.SHOW_PARTICIPANTS) {
                                // SHOW_PARTICIPANTS only opens the dialog here; every other action
                                // goes to the view model along with the bare list.
                                showParticipantsDialogList.value = shoppingListWithItemCount
                            } else {
                                fragment.viewModel.onListActionClick(
                                    listAction,
                                    shoppingListWithItemCount.shoppingList
                                )
                            }
                        },
                        participantsDialogList = showParticipantsDialogList.value,
                        onParticipantDeleteClick = { user ->
                            fragment.viewModel.deleteMemberFromList(
                                showParticipantsDialogList.value?.shoppingList, user
                            )
                            showParticipantsDialogList.value = null
                        },
                        onParticipantsLinkClick = {
                            fragment.viewModel.onParticipantsActionClick(
                                showParticipantsDialogList.value?.shoppingList
                            )
                            showParticipantsDialogList.value = null
                        },
                        closeParticipantsOverview = { showParticipantsDialogList.value = null },
                        onShoppingListSettingsOpening = { opening ->
                            if (opening) fragment.viewModel.trackShoppingListSettingsOpening()
                        }
                    )
                }
            }
        }
    }

}
