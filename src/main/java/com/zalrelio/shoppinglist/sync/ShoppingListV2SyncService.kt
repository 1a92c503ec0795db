/*
 * Registers shopping list sync with the shared sync framework, using ShoppingListV2SyncCondition
 * unless another condition is passed. Scheduled runs go through getSyncFunction, while forced
 * events trigger the same single sync directly.
 */
package com.zalrelio.shoppinglist.sync

import android.content.Context

import com.zalrelio.common.sync.condition.SyncCondition
import com.zalrelio.common.sync.service.SyncService
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.shoppinglist.usecases.ForceSLV2SyncEventsUseCase
import com.zalrelio.shoppinglist.usecases.ShoppingListV2InteractionUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShoppingListV2SyncService(
    val shoppingListV2Repository: ShoppingListV2Repository,
    private val singleSync: ShoppingListV2SingleSync,
    private val shoppingListV2InteractionUseCase: ShoppingListV2InteractionUseCase,
    private val forceSLV2SyncEventsUseCase: ForceSLV2SyncEventsUseCase,
    override val condition: SyncCondition = ShoppingListV2SyncCondition(),
    override val forceDelete: Boolean = false
) : SyncService {

    override val serviceIdentifier: String
        get() = "ShoppingListV2SyncService"

    /**
     * Collection starts on construction on the main dispatcher, and collectLatest cancels a
     * still-running singleSync when a newer force event arrives.
     */
    init {
        CoroutineScope(Dispatchers.Main).launch {
            forceSLV2SyncEventsUseCase()
                .collectLatest {
                    singleSync()
                }
        }
    }

    override fun getSyncFunction(context: Context): suspend () -> Unit {
        return {
            // The single sync runs only when the interaction use case returns true; otherwise the
            // returned function does nothing.
            if (shoppingListV2InteractionUseCase()) singleSync()
        }
    }
}
