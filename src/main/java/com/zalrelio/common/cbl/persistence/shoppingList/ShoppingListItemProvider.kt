/*
 * Exposes the shopping list items as a Flow fed by query-change callbacks registered on
 * ShoppingItemCache, and forwards item edits (delete, reorder, quantity, checked state) to that
 * cache. Every collection of shoppingListItems registers its own callback, which pushes each
 * non-null result, sorted with order(), into the flow. The edit methods build a
 * ShoppingListItemEntity from the id with ShoppingListItemEntity.create. Most of them skip null or
 * empty ids and log CoachBinderException instead of throwing it. The cache is injected as a bean,
 * so it must be set before the flow is collected or any method is called.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import android.util.Log
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import com.zalrelio.common.model.shoppingList.order
import zalrelio.com.coachbasebinderapi.CoachBinderException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class ShoppingListItemProvider {

    @Bean
    protected lateinit var shoppingItemCache: ShoppingItemCache

    /**
     * With several collectors at once, this refers only to the most recently registered callback.
     */
    internal var shoppingListItemEntitiesCallback: CblBaseFetcher.QueryDataChangeCallback<ShoppingListItemEntity>? = null

    /**
     * Each collector registers its own cache callback and unregisters only that callback when it
     * closes.
     */
    val shoppingListItems: Flow<List<ShoppingListItemEntity>> = callbackFlow {
        val registered = run {
            val callback = object : CblBaseFetcher.QueryDataChangeCallback<ShoppingListItemEntity> {
                override fun onError(e: Exception) {
                    Log.e(TAG, "failed to update shopping list items", e)
                }

                override fun onQueryResultChanged(collection: Collection<ShoppingListItemEntity>?) {
                    // A null result emits nothing, so collectors keep their last list rather than
                    // receiving an empty one.
                    collection ?: return

                    // trySend does not suspend, so it can be called from the cache callback; if
                    // the channel is closed or its buffer is full, that list is dropped.
                    trySend(collection.order())
                }
            }
            // callbackFlow runs this block again for each collector, so each collection adds one
            // more callback to the cache.
            shoppingItemCache.addCblCallback(callback)
            shoppingListItemEntitiesCallback = callback
            callback
        }

        // Each collection unregisters its own callback; the field is cleared only if it still refers to it.
        awaitClose {
            shoppingItemCache.removeCblCallback(registered)
            if (shoppingListItemEntitiesCallback === registered) {
                shoppingListItemEntitiesCallback = null
            }
        }
    }

    fun deleteItem(itemId: String?, pageType: String) {
        try {
            // Null or empty ids are ignored, and a CoachBinderException failure is logged instead of thrown to the
            // caller.
            itemId?.takeIf { it.isNotEmpty() }?.let {
                shoppingItemCache.remove(ShoppingListItemEntity.create(itemId), pageType, null, null)
            }
        } catch (ex: CoachBinderException) {
            Log.e(TAG, "Item could not be removed", ex)
        }
    }

    /**
     * Unlike the other updates, CoachBinderException is propagated here, so callers must handle it.
     */
    @Throws(CoachBinderException::class)
    fun updateItemPosition(
        shoppingListItemEntity: ShoppingListItemEntity,
        updatedWgr: String?,
        index: Int,
        sortingActivated: Boolean?
    ) {

        // A null sortingActivated is treated like false and takes the ungrouped branch.
        if (sortingActivated == true) {
            shoppingItemCache.updateOrdinalGrouped(shoppingListItemEntity, index)

            // The wgr is only written in grouped mode, after the grouped ordinal has been updated.
            updatedWgr?.let {
                shoppingItemCache.updateWgr(shoppingListItemEntity, updatedWgr)
            }
        } else {
            shoppingItemCache.updateOrdinalUngrouped(shoppingListItemEntity, index)
        }
    }

    fun updateItemQuantity(itemId: String?, quantity: Int) {
        try {
            itemId?.let {
                if (itemId.isNotEmpty()) {
                    shoppingItemCache.updateQuantity(ShoppingListItemEntity.create(itemId), quantity)
                }
            }
        } catch (ex: CoachBinderException) {
            Log.e(TAG, "Item quantity could not be updated", ex)
        }
    }

    fun updateItemState(itemId: String?, checkedState: Boolean?) {
        try {
            itemId?.let {
                // A null checkedState is ignored like an empty id, so the call does nothing.
                if (itemId.isNotEmpty() && checkedState != null) {
                    shoppingItemCache.updateCheckedStatus(ShoppingListItemEntity.create(itemId), checkedState)
                }
            }
        } catch (ex: CoachBinderException) {
            Log.e(TAG, "Item state could not be updated", ex)
        }
    }


    companion object {
        /**
         * Log tag for every error logged by this class, taken from the class's simple name.
         */
        internal val TAG = ShoppingListItemProvider::class.java.simpleName
    }

}
