package com.zalrelio.zalrelio.shoppinglist.fetcher

import android.content.Context

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.model.shoppingList.SLCategoryEntity
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.schwarz.crystalapi.PersistenceException

import java.util.ArrayList
import java.util.UUID

/**
 * API fetcher that retrieves the existing [SLCategoryEntity] values for a given store.
 * The fetcher is CBL based, meaning it will write the raw values into the local database, and return
 * [SLCategoryEntity] objects instead.
 */
class ShoppingListCategoryApiFetcher(context: Context) : CblFetcher(context) {

    companion object {
        private val TAG = ShoppingListCategoryApiFetcher::class.java.simpleName
    }

    override suspend fun derivedCall(): SuspendRestInvoker<List<Map<String, Any?>>> {
        return object : SuspendRestInvoker<List<Map<String, Any?>>> {
            public override suspend fun invoke(factory: RestApiFactory): List<Map<String, Any?>> {
                val api = factory.createClientApi(KlDataApi::class.java)
                // Without a home store an empty store id is sent rather than skipping the call.
                return api.getShoppingListCategories(StoreDataCacheProxy.getHomeStoreId() ?: "")
            }
        }
    }

    override suspend fun persist(type: List<Map<String, Any?>>): List<SLCategoryEntity>? {
        val categories: MutableList<SLCategoryEntity> = ArrayList()
        // All stored categories are removed before saving, so the local set mirrors the latest
        // response and no stale entries remain.
        CblPersistenceManager_.getInstance_(context)
            .removeDocumentsByType("klapp_shopping_db", "shoppingListCategory")
        for (rawCategory in type) {
            // Each category gets a fresh random id, so ids change on every refresh.
            val newId = UUID.randomUUID().toString()
            val newCategory = SLCategoryEntity.create(newId)

            newCategory.setAll(rawCategory)

            // A failed save skips only that category; the loop goes on with the rest.
            try {
                newCategory.save()
                categories.add(newCategory)
            } catch (e: PersistenceException) {
                // a category that can't be persisted is left out of the result
            }
        }
        // Holds only the saved categories, possibly empty, and never returns null.
        return categories
    }
}
