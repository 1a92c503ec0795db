/*
 * Writes shopping-list item entities: it creates new items bound to the current list and applies
 * single-field edits to existing ones. Every write follows the same chain: it opens the entity's
 * builder, sets fields, calls exit() to get back the entity and then calls save() to persist it.
 * Title, subtitle, note, quantity and checked changes also stamp updatedAt, but changes to the
 * ordinals and to wgr leave it as it is.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import android.util.Log
import com.zalrelio.common.cbl.persistence.shoppingList.dao.ShoppingListItemDao
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import com.zalrelio.util.DateUtil
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.util.Date

@EBean
open class ShoppingItemPersister {

    @Bean
    lateinit var shoppingListCblFetcher: ShoppingListCblFetcher

    suspend fun createNewItem(dao: ShoppingListItemDao): ShoppingListItemEntity {
        // When there is no current list, the list id becomes an empty string. The ordinal is the
        // current epoch milliseconds, so later items get larger values. A null quantity defaults
        // to 1, and the grouped ordinal starts at 0.
        val newItem = ShoppingListItemEntity.create()
            .builder()
            .setSubtitle(dao.subTitle)
            .setUpdatedAt(DateUtil.timestampAsISO8601StandardString)
            .setCreatedAt(DateUtil.timestampAsISO8601StandardString)
            .setTitle(dao.title)
            .setNote(dao.note)
            .setChecked(false)
            .setListId(shoppingListCblFetcher.getCurrentShoppingListId() ?: "")
            .setOrdinal(Date().time)
            .setKlNr(dao.klNr)
            .setWgr(dao.wgr)
            .setOrdinalGrouped(0)
            .setNumberOfItems(dao.quantity ?: 1)
            .setRecipeId(dao.recipeId)
            .exit()
        newItem.save()
        return newItem
    }

    fun remove(entity: ShoppingListItemEntity) {
        // Only a NullPointerException from delete is logged and swallowed, and any other exception
        // reaches the caller.
        try {
            entity.delete()
        } catch (n: NullPointerException) {
            Log.e(TAG, "Couldn't delete item: $n")
        }
    }

    fun updateCheckedStatus(entity: ShoppingListItemEntity, isChecked: Boolean) {
        entity
            .builder()
            .setChecked(isChecked)
            .setUpdatedAt(DateUtil.timestampAsISO8601StandardString)
            .exit().save()
    }

    fun updateNote(entity: ShoppingListItemEntity, note: String) {
        entity.builder()
            .setNote(note)
            .setUpdatedAt(DateUtil.timestampAsISO8601StandardString)
            .exit().save()
    }

    /**
     * This update does not touch updatedAt, so reordering leaves the item's modification time
     * unchanged.
     */
    fun updateOrdinalGrouped(entity: ShoppingListItemEntity, ordinalGrouped: Int) {
        entity.builder()
            .setOrdinalGrouped(ordinalGrouped)
            .exit().save()
    }

    fun updateOrdinalUngrouped(entity: ShoppingListItemEntity, ordinal: Int) {
        entity.builder()
            .setOrdinalUngrouped(ordinal)
            .exit().save()
    }

    /**
     * The quantity is stored as given, with no range check, so zero or negative values are saved.
     */
    fun updateQuantity(entity: ShoppingListItemEntity, quantity: Int) {
        entity.builder()
            .setNumberOfItems(quantity)
            .setUpdatedAt(DateUtil.timestampAsISO8601StandardString)
                .exit().save()
    }

    fun updateSubTitle(entity: ShoppingListItemEntity, subTitle: String) {
        entity.builder()
            .setSubtitle(subTitle)
            .setUpdatedAt(DateUtil.timestampAsISO8601StandardString)
                .exit().save()
    }

    fun updateTitle(entity: ShoppingListItemEntity, title: String) {
        entity.builder()
            .setTitle(title)
            .setUpdatedAt(DateUtil.timestampAsISO8601StandardString)
            .exit().save()
    }


    /**
     * Like the ordinal updates, this does not refresh updatedAt.
     */
    fun updateWgr(entity: ShoppingListItemEntity, wgr: String) {
        entity.builder()
            .setWgr(wgr)
            .exit().save()
    }

    companion object {
        private val TAG = ShoppingItemPersister::class.java.simpleName
    }
}
