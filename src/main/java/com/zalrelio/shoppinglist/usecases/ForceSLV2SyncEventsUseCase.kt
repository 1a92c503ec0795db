package com.zalrelio.shoppinglist.usecases

import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository

class ForceSLV2SyncEventsUseCase(
    private val shoppingListV2Repository: ShoppingListV2Repository,
) {
    /**
     * Returns the repository's flow itself, so each caller collects the same forced-sync events.
     */
    operator fun invoke() = shoppingListV2Repository.forceSyncEventFlow

}
