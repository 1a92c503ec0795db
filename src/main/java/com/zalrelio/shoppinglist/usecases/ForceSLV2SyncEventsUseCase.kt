/*
 * Exposes the repository's forceSyncEventFlow through invoke, so callers get the forced-sync event
 * stream without holding the repository.
 */
package com.zalrelio.shoppinglist.usecases

import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import javax.inject.Inject

class ForceSLV2SyncEventsUseCase @Inject constructor(
    private val shoppingListV2Repository: ShoppingListV2Repository,
) {
    operator fun invoke() = shoppingListV2Repository.forceSyncEventFlow

}
