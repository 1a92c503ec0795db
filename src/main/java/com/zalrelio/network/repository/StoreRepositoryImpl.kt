/*
 * Fetches a store through the fetcher adapter and maps the outcome into one StateFlow, which
 * starts as Loading before any fetch.
 */
package com.zalrelio.network.repository

import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.network.fetcher.SingleStoreFetcherAdapter
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class StoreRepositoryImpl(private val singleStoreFetcherAdapter: SingleStoreFetcherAdapter) :
    StoreRepository {

    /**
     * getStore only ever writes Content or Error, so once a fetch lands, Loading does not return.
     */
    private val _storeState: MutableStateFlow<RepositoryState<StoreEntity>> = MutableStateFlow(RepositoryState.Loading())
    override val storeState: StateFlow<RepositoryState<StoreEntity>>
        get() = _storeState

    override suspend fun getStore(storeId: String) {
        singleStoreFetcherAdapter.fetchStore(storeId).also { result ->
            if (result is Result.Success) {
                // A Success with null data, or an Error with null error, leaves the previous state
                // unchanged.
                result.data?.let { _storeState.value = RepositoryState.Content(it) }
            }
            if (result is Result.Error) {
                result.error?.let { _storeState.value = RepositoryState.Error(error = it) }
            }
        }
    }
}
