/*
 * Decides whether the V2 shopping list interaction applies: true when any stored list has at least
 * one item, otherwise decided by the persisted V2 sync state.
 */
package com.zalrelio.shoppinglist.usecases

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.Settings
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import javax.inject.Inject

class ShoppingListV2InteractionUseCase @Inject constructor(
    private val shoppingListV2Repository: ShoppingListV2Repository,
    private val shoppingListItemV2Repository: ShoppingListItemV2Repository,
    private val settingsPersister: SettingsPersister,
) {
    suspend operator fun invoke(): Boolean {
        // Every list's items are fetched before the check, one repository call per list, because
        // filter does not stop at the first match; a list without an id is queried with an empty
        // id.
        val sl = shoppingListV2Repository.getAllShoppingLists().filter{
            shoppingListItemV2Repository
                .getItemsForShoppingList(it.listId ?: "")
                .isNotEmpty()
        }
        if (sl.isNotEmpty()) {
            return true
        }

        // With no non-empty list, INITIAL and SYNCED_LIST_USED give true, while SYNCED_LIST_UNUSED
        // or an unset (null) state gives false.
        return when (settingsPersister.slV2SyncState) {
            Settings.ShoppingListV2SyncState.INITIAL -> true
            Settings.ShoppingListV2SyncState.SYNCED_LIST_USED -> true

            Settings.ShoppingListV2SyncState.SYNCED_LIST_UNUSED -> false
            null -> false
        }
    }
}
