/*
 * Publishes one store's load state as a StateFlow, refreshed by a suspending fetch by store id.
 */
package com.zalrelio.network.repository

import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface StoreRepository {

    val storeState: StateFlow<RepositoryState<StoreEntity>>

    suspend fun getStore(storeId: String)
}
