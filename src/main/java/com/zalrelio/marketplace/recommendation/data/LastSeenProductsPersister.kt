/*
 * Stores the last-seen product ids in a persisted entity and mirrors them into a StateFlow read
 * through getIds. Each write launches on the application scope, changes the entity under a lock on
 * the instance, then emits the new list outside the lock, so observers see it only after the
 * coroutine runs.
 */
package com.zalrelio.marketplace.recommendation.data

import android.annotation.SuppressLint
import com.zalrelio.marketplace.util.ScopeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.androidannotations.api.KotlinOpen

@KotlinOpen
internal class LastSeenProductsPersister {
    private val externalScope = ScopeProvider.applicationScope
    /**
     * Seeded from storage once, when the single instance is built; latest and entity are getters
     * with no backing field, so reading them here is valid.
     */
    private val _ids = MutableStateFlow(value = latest)
    private val entity: LastSeenProductsEntity
        get() = LastSeenProductsEntity.create("marketplace_last_seen_product_ids")

    private val latest: List<String>
        get() = synchronized(this) {
            entity.productIds ?: emptyList()
        }

    fun clear() {
        externalScope.launch {
            synchronized(this@LastSeenProductsPersister) {
                entity.delete()
            }
            _ids.emit(emptyList())
        }
    }

    fun getIds(): StateFlow<List<String>> {
        return _ids
    }

    fun put(ids: List<String>) {
        externalScope.launch {
            synchronized(this@LastSeenProductsPersister) {
                entity.builder().setProductIds(ids).exit().save()
            }
            // Emits a fresh read of storage rather than ids, so observers get what was saved.
            _ids.emit(latest)
        }
    }

    companion object {
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: LastSeenProductsPersister? = null
        fun getInstance(): LastSeenProductsPersister {
            return instance ?: synchronized(this) {
                instance ?: LastSeenProductsPersister().also {
                    instance = it
                }
            }.also {
                instance = it
            }
        }
    }
}
