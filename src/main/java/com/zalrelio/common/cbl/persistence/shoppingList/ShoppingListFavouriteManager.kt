/*
 * Maintains the ordered list of favourite shopping-list ids kept in settings. Both methods are
 * synchronized on the instance, so their document lookups and settings writes do not interleave.
 * getFirstAvailableShoppingListId finds the first id whose document still exists in the shopping
 * database and trims the stored list after it. saveShoppingList either replaces the stored list or
 * puts a new id at its front.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.SettingsEntity
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class ShoppingListFavouriteManager {
    @Bean
    protected lateinit var cblPersistenceManager: CblPersistenceManager
    @Bean
    protected lateinit var settingsPersister: SettingsPersister



    @Synchronized
    fun getFirstAvailableShoppingListId(entity: SettingsEntity?, lists: MutableList<String>): String? {
        var foundId: String? = null
        // The work is done on a copy, so the caller's list is never changed.
        val listsCopy = lists.toMutableList()
        for (list in listsCopy) {
            val persistedDocument = cblPersistenceManager.findDocumentById(list, "klapp_shopping_db")
            if (persistedDocument != null) {
                foundId = list
                break
            }
        }
        // drop the entries that come after the found id
        if (foundId != null) {
            // The loop walks backwards from the end and stops at the found id. For example, [a, b,
            // c, d] with b found becomes [a, b], and earlier ids whose documents are missing stay
            // in the list.
            for (index in listsCopy.lastIndex downTo 0) {
                val tempId = listsCopy[index]
                if (tempId == foundId) {
                    break
                } else {
                    listsCopy.removeAt(index)
                }
            }
        }
        // This runs even when no id was found, in which case the copy is stored unchanged.
        settingsPersister.setFavShoppingLists(listsCopy)

        return foundId
    }

    @Synchronized
    fun saveShoppingList(entity: SettingsEntity?, newId: String) {
        val persistedDocument = cblPersistenceManager.findDocumentById(newId, "klapp_shopping_db")
        // If the document for the new id exists, the favourites become just that id. Otherwise the
        // id is added at the front of the stored list, and nothing is written when settings hold
        // no list at all.
        if (persistedDocument != null) {
            settingsPersister.setFavShoppingLists(ArrayList(listOf(newId)))
        } else {
            val lL = settingsPersister.getFavShoppingLists()?.toMutableList()
            lL?.add(0, newId)
            if (lL != null) {
                settingsPersister.setFavShoppingLists(lL.toMutableList())
            }
        }
    }
}
