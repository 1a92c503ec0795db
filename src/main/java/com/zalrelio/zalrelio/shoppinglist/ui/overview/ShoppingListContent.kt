/*
 * Renders the shopping-list overview by collecting the view model's result flow and showing either
 * an empty screen or a list screen. The participants dialog is driven by a MutableState that the
 * caller owns and passes in. Choosing the show-participants action stores a list in that state,
 * which opens the dialog. The remove, invite and dismiss callbacks each act on the stored list and
 * then set the state back to null.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.ModificationAction
import com.zalrelio.shoppinglist.entities.ShoppingListUserV2

/**
 * Implements a no-argument composable function type, so an instance is called like a composable
 * lambda.
 */
internal class ShoppingListContent(
    private val fragment: ShoppingListV2OverviewFragment,
    private val showParticipantsDialogList: MutableState<ShoppingListV2OverviewViewModel.ShoppingListWithItemCount?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Empty is the initial value, so the empty screen shows until the flow emits its first
        // result.
        val state = fragment.viewModel.resultFlow.collectAsState(ShoppingListV2OverviewViewModel.ResultState.Empty)
        when (val final = state.value) {
            ShoppingListV2OverviewViewModel.ResultState.Empty -> fragment.EmptyScreen()
            is ShoppingListV2OverviewViewModel.ResultState.ShoppingLists -> {
                fragment.ListScreen(
                    items = final.lists,
                    currentShoppingListId = final.currentSelectedListId,
                    onSelectListClick = remember(fragment) { { id: String -> fragment.viewModel.onSelectListClick(id) } },
                    onActionClicked = remember(fragment) {
                        { action: ModificationAction, list: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount ->
                            if (action == ModificationAction.SHOW_PARTICIPANTS) {
                                showParticipantsDialogList.value = list
                            } else {
                                fragment.viewModel.onListActionClick(action, list.shoppingList)
                            }
                        }
                    },
                    itemForParticipants = showParticipantsDialogList.value,
                    onMemberRemove = remember(fragment) { { user: ShoppingListUserV2 ->
                        fragment.viewModel.deleteMemberFromList(showParticipantsDialogList.value?.shoppingList, user)
                        // The list is passed to the view model before the state is cleared, and
                        // clearing it closes the dialog.
                        showParticipantsDialogList.value = null
                    } },
                    onMemberInvite = remember(fragment) { {
                        fragment.viewModel.onParticipantsActionClick(showParticipantsDialogList.value?.shoppingList)
                        // Reset after the invite request so the dialog closes once the view model
                        // has the open list.
                        showParticipantsDialogList.value = null
                    } },
                    onDismissRequest = remember { { showParticipantsDialogList.value = null } },
                    onSettingsVisibilityChange = remember(fragment) { { appeared: Boolean ->
                        if (appeared) fragment.viewModel.trackShoppingListSettingsOpening()
                    } }
                )
            }
        }
    }
}
