/*
 * Keeps shopping list items in the database through two fetchers. The single-item fetcher turns a
 * domain item (itemId plus listId) into its database entity, and the list fetcher loads every
 * entity of a list or one entity by id. Reads map entities back with toShoppingListItemV2. Most
 * writes find the entity, change fields and save it on the injected IO dispatcher, then set
 * wasSLModifiedSinceLastSync. updateDeletionStatus only flags items, which getCurrentShoppingList
 * hides and getItemsForShoppingList still returns, while remove and removeAll delete entities
 * outright.
 */
package com.zalrelio.shoppinglist.repositories

import android.util.Log

import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListSingleItemV2CblFetcher
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.entities.toShoppingListItemV2
import com.zalrelio.util.flow.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ShoppingListItemV2Repository @Inject constructor(
    private val singleItemCblFetcher: ShoppingListSingleItemV2CblFetcher,
    private val itemListCblFetcher: ShoppingListAllItemsV2CblFetcher,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Returns null when no entity matches, which every caller absorbs with ?. so a missing item is
     * skipped silently. It does not switch dispatcher itself, so callers wrap it in withContext.
     */
    suspend fun findEntityForItem(item: ShoppingListItemV2)
        = singleItemCblFetcher.execute(item.itemId, item.listId)

    /**
     * Nothing in this class sets it back to false. Writes set it even when no entity was found,
     * because the assignment sits outside the null-safe block: updateTitle on an unknown item
     * saves nothing but still raises the flag.
     */
    var wasSLModifiedSinceLastSync = false

    /**
     * Not suspend and uses no dispatcher, so the save runs on the caller's thread.
     */
    fun addItemToShoppingList(item: ShoppingListItemV2) {
        val itemDB = item.toDBItem()
        itemDB.save()
        wasSLModifiedSinceLastSync = true
    }

    suspend fun getCurrentShoppingList(
        listId: String
    ): List<ShoppingListItemV2> {

        return withContext(dispatcher) {
            // Keeps only entities whose deletion equals false, so items soft-deleted by
            // updateDeletionStatus drop out here.
            val notDeletedItems = itemListCblFetcher.execute(listId).filter { it.deletion == false }
            notDeletedItems.map { it.toShoppingListItemV2() }
        }
    }

    suspend fun getItemsForShoppingList(
        listId: String
    ): List<ShoppingListItemV2> {
        // No deletion filter and no dispatcher switch, so flagged items are returned and the fetch
        // runs in the caller's context.
        return itemListCblFetcher.execute(listId).map { it.toShoppingListItemV2() }
    }

    fun getItemsForShoppingListAsFlow(
        listId: String
    ): Flow<List<ShoppingListItemV2>> = flow {
        // A cold flow with a single emission. The fetch reruns on each collection, in the
        // collector's context.
        val items = itemListCblFetcher.execute(listId).map { it.toShoppingListItemV2() }
        emit(items)
    }



    suspend fun getShoppingListItemById(itemId: String): ShoppingListItemV2? {
        return withContext(dispatcher) {
            // Looks up by itemId alone, without listId, unlike findEntityForItem.
            val findById = itemListCblFetcher.findById(itemId)
            return@withContext findById?.toShoppingListItemV2()
        }
    }

    suspend fun remove(item: ShoppingListItemV2) {
        withContext(dispatcher) {
            try {
                // A missing entity is already handled by ?. so the catch only covers exceptions
                // thrown inside the lookup or delete. The flag is set afterwards either way.
                findEntityForItem(item)?.delete()
            } catch (e: NullPointerException) {
                Log.e(TAG, "Couldn't delete item: $e")
            }
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun removeAll(items: List<ShoppingListItemV2>) {
        withContext(dispatcher) {
            try {
                // One exception ends the loop. With five items and a failure on the third, the
                // first two stay deleted and the last two are left untouched.
                items.forEach {
                    findEntityForItem(it)?.delete()
                }
            } catch (e: NullPointerException) {
                Log.e(TAG, "Couldn't delete all items: $e")
            }
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun updateCheckedStatus(item: ShoppingListItemV2, checked: Boolean) {
        withContext(dispatcher) {
            findEntityForItem(item)?.apply {
                this.checked = checked
                save()

            }
        }
        wasSLModifiedSinceLastSync = true
    }
    /**
     * With deletion true, the entity is also reset to one item and unchecked, all in a single
     * save. With false, only the flag changes and the quantity is kept.
     */
    suspend fun updateDeletionStatus(item: ShoppingListItemV2, deletion: Boolean) {
            withContext(dispatcher) {
                val entity = findEntityForItem(item)
                entity?.apply {
                    this.deletion = deletion
                }
                // when the item is deleted, the numberOfItems is reset to 1
                if (deletion) {
                    entity?.apply { this.numberOfItems = 1 }
                    entity?.apply { this.checked = false }
                }
                entity?.save()
            }
            wasSLModifiedSinceLastSync = true
    }

    suspend fun updateDeletionStatusAll(items: List<ShoppingListItemV2>) {
        withContext(dispatcher) {
            try {
                // Each item gets the same reset as updateDeletionStatus(true) and is saved on its
                // own, so a failure midway leaves earlier items saved.
                items.forEach {
                    val entity = findEntityForItem(it)
                    entity?.apply { this.deletion = true }
                    entity?.apply { this.numberOfItems = 1 }
                    entity?.apply { this.checked = false }
                    entity?.save()
                }
            } catch (e: NullPointerException) {
                Log.e(TAG, "Couldn't delete all items: $e")
            }
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun updateListId(item: ShoppingListItemV2, newListId: String) {
        withContext(dispatcher) {
            // The lookup passes item.listId, so later updates should use an item that carries
            // newListId.
            val entity = findEntityForItem(item)
            entity?.apply { this.listId = newListId }
            entity?.save()
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun updateNote(item: ShoppingListItemV2, note: String) {
        withContext(dispatcher) {
            val entity = findEntityForItem(item)
            entity?.apply { this.note = note }
            entity?.save()
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun updateOrdinalGrouped(item: ShoppingListItemV2, ordinalGrouped: Long) {
        withContext(dispatcher) {
            val entity = findEntityForItem(item)
            entity?.apply { this.ordinalGrouped = ordinalGrouped }
            entity?.save()
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun updateOrdinalUngrouped(item: ShoppingListItemV2, ordinalUngrouped: Long) {
        withContext(dispatcher) {
            val entity = findEntityForItem(item)
            entity?.apply { this.ordinalUngrouped = ordinalUngrouped }
            entity?.save()
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun updateQuantity(item: ShoppingListItemV2, numberOfItems: Int) {
        withContext(dispatcher) {
            val entity = findEntityForItem(item)
            entity?.apply { this.numberOfItems = numberOfItems }
            entity?.save()
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun updateSubTitle(item: ShoppingListItemV2, subTitle: String) {
        withContext(dispatcher) {
            val entity = findEntityForItem(item)
            entity?.apply { this.subtitle = subTitle }
            entity?.save()
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun updateTitle(item: ShoppingListItemV2, title: String) {
        withContext(dispatcher) {
            val entity = findEntityForItem(item)
            entity?.apply { this.title = title }
            entity?.save()
        }
        wasSLModifiedSinceLastSync = true
    }

    suspend fun updateWgr(item: ShoppingListItemV2, wgr: String) {
        withContext(dispatcher) {
            val entity = findEntityForItem(item)
            entity?.apply { this.wgr = wgr }
            entity?.save()
        }
        wasSLModifiedSinceLastSync = true
    }


    companion object {
        /**
         * Log tag for the failed-deletion messages in remove, removeAll and
         * updateDeletionStatusAll.
         */
        const val TAG = "ShoppingListItemV2Repository"
    }
}
