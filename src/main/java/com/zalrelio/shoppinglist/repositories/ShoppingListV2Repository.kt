/*
 * Reads and changes shopping lists stored in the database, running most of the work on the
 * injected I/O dispatcher. Reads go through the all-lists fetcher and are mapped to domain lists.
 * Edits look up the stored entity by list id, change one field, save it, and then set the items
 * repository's modified-since-sync flag. The current list id is written through the settings
 * persister but read back through the single-list fetcher. Adding a list also emits on a shared
 * flow so that collectors can force a sync.
 */
package com.zalrelio.shoppinglist.repositories

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.Settings
import com.zalrelio.shoppinglist.dbfetcher.AllShoppingListsV2CblFetcher
import com.zalrelio.shoppinglist.dbfetcher.SingleShoppingListV2CblFetcher
import com.zalrelio.shoppinglist.entities.ShoppingListUserV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.entities.toShoppingListV2
import com.zalrelio.util.flow.IoDispatcher
import com.schwarz.crystalapi.PersistenceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ShoppingListV2Repository @Inject constructor(
    private val allShoppingListsV2CblFetcher: AllShoppingListsV2CblFetcher,
    internal val singleShoppingListV2CblFetcher: SingleShoppingListV2CblFetcher,
    private val itemsRepository: ShoppingListItemV2Repository,
    private val settingsPersister: SettingsPersister,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Maps every stored entity the fetcher returns, deleted ones included, to a domain list.
     */
    suspend fun getAllShoppingLists() = withContext(dispatcher) {
        allShoppingListsV2CblFetcher.execute().map { it.toShoppingListV2() }
    }

    suspend fun addNewShoppingList(shoppingList: ShoppingListV2) = withContext(dispatcher) {
        // The flag is set before the save, so it stays set even if the save throws.
        itemsRepository.wasSLModifiedSinceLastSync = true
        val shoppingListDBV2Entity = shoppingList.toDBEntity()
        shoppingListDBV2Entity.save()
        // The saved entity's id is the result of the call.
        shoppingListDBV2Entity.id
    }.also {
        // This runs after the save has returned. The flow has no replay or buffer, so if no
        // collector is active at that moment the event is dropped.
        CoroutineScope(dispatcher).launch {
            _forceSyncEventFlow.emit(Unit)
        }
    }

    suspend fun updateListTitle(shoppingList: ShoppingListV2, newSLName: String) =
        withContext(dispatcher) {
            // A null listId or a missing entity skips the save and yields null, but the flag below
            // is still set.
            shoppingList.listId?.let { listId ->
                singleShoppingListV2CblFetcher.execute(listId)?.let { shoppingListDBV2Entity ->
                    shoppingListDBV2Entity.title = newSLName
                    shoppingListDBV2Entity.save()
                }
            }
        }.also {
            itemsRepository.wasSLModifiedSinceLastSync = true
        }

    /**
     * Unlike the other edits, this runs in the caller's context rather than being moved to the
     * dispatcher.
     */
    suspend fun deleteShoppingListAndUpdateCurrentList(shoppingList: ShoppingListV2) {
        shoppingList.listId?.let { listId ->
            singleShoppingListV2CblFetcher.execute(listId)?.also { shoppingListDBV2Entity ->
                shoppingListDBV2Entity.deletion = true
            }?.also {
                it.save()
            }
            // Compared after the save, so the replacement search skips this list because its
            // deletion flag is now true.
            if (listId == getCurrentShoppingListId()) {
                setFirstListAsUsersCurrentShoppingList()
            }
        } ?: run {
            // A list without an id still sets the flag before leaving early.
            itemsRepository.wasSLModifiedSinceLastSync = true
            return
        }
        itemsRepository.wasSLModifiedSinceLastSync = true
    }

    suspend fun updateColor(shoppingList: ShoppingListV2, newColorHex: String) =
        withContext(dispatcher) {
            shoppingList.listId?.let { listId ->
                singleShoppingListV2CblFetcher.execute(listId)?.let { shoppingListDBV2Entity ->
                    shoppingListDBV2Entity.color = newColorHex
                    shoppingListDBV2Entity.save()
                }
            }
        }.also {
            itemsRepository.wasSLModifiedSinceLastSync = true
        }

    suspend fun setFirstListAsUsersCurrentShoppingList() {
        // Only lists whose deletion is exactly false qualify, so a null deletion is skipped too.
        // With no qualifying list, an empty id is stored.
        val firstListId = getAllShoppingLists().firstOrNull { it.deletion == false }?.listId ?: ""
        setCurrentShoppingListId(firstListId)
    }

    suspend fun removeUserFromShoppingList(
        shoppingList: ShoppingListV2,
        shoppingListUserV2: ShoppingListUserV2,
    ) = withContext(dispatcher) {
        shoppingList.listId?.let { listId ->
            singleShoppingListV2CblFetcher.execute(listId)?.let { shoppingListDBV2Entity ->
                shoppingListDBV2Entity.members =
                    shoppingListDBV2Entity.members?.filter { it.user != shoppingListUserV2.user }
                shoppingListDBV2Entity.save()
            }
        }
    }.also {
        itemsRepository.wasSLModifiedSinceLastSync = true
    }

    fun setCurrentShoppingListId(id: String) {
        settingsPersister.setCurrentShoppingListIdV2(id)
    }

    /**
     * Turns a missing id into an empty string.
     */
    fun getCurrentShoppingListId() =
        singleShoppingListV2CblFetcher.currentShoppingListIdV2.orEmpty()

    suspend fun getCurrentShoppingList() =
        singleShoppingListV2CblFetcher.execute(singleShoppingListV2CblFetcher.currentShoppingListIdV2)
            ?.toShoppingListV2()

    @Throws(PersistenceException::class)
    suspend fun removeRecipeFromShoppingList(recipeName: String, pageType: String, recipeId: String?) {
        // With no current list, or no items in it, the function returns without setting the
        // modified flag.
        getCurrentShoppingList()?.listId?.let {
                listId ->
            itemsRepository.getItemsForShoppingList(listId).ifEmpty { return }.forEach { item ->
                if (recipeName == item.subtitle)
                    itemsRepository.updateDeletionStatus(
                        item = item,
                        deletion = true
                    )
            }
        } ?: run {
            return
        }
        itemsRepository.wasSLModifiedSinceLastSync = true
    }

    fun setSharedSLHandled(isShared: Boolean) {
        settingsPersister.isSharedSLHandled = isShared
    }

    fun updateShoppingListSessionUsage(syncState: Settings.ShoppingListV2SyncState) {
        settingsPersister.setSlV2SyncState(syncState)
    }

    /**
     * Uses the default settings, so the flow has no replay and no extra buffer.
     */
    private val _forceSyncEventFlow = MutableSharedFlow<Unit>()
    val forceSyncEventFlow: SharedFlow<Unit> = _forceSyncEventFlow
}
