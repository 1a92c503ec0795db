package com.zalrelio.network.fetcher

import android.content.Context
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.network.api.StoreApi
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.network.rest.SuspendRestInvoker

/**
 * Asks StoreApi for the store through the rest caller, which adds the connectivity check and the
 * error handling of every call.
 */
class SingleStoreFetcherAdapterImpl(private val context: Context) : SingleStoreFetcherAdapter {

    override suspend fun fetchStore(storeId: String): Result<StoreEntity> =
        RestCaller_.getInstance_(context).callApi(object : SuspendRestInvoker<StoreEntity> {
            override suspend fun invoke(factory: RestApiFactory): StoreEntity? =
                factory.createClientApi(StoreApi::class.java).getStore(storeId)?.let { StoreEntity.create(it.toMutableMap()) }
        }) { it!! }
}
