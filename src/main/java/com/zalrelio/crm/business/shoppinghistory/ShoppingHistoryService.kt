/*
 * Fetches pages of the signed-in customer's transactions, building the Retrofit client lazily from
 * the injected factory. Each call takes the user id from accountData and the country from the home
 * store cache, and runs through coroutineRestCaller, which yields a Result. The injected fields
 * must be set before first use.
 */
package com.zalrelio.crm.business.shoppinghistory

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class ShoppingHistoryService {

    @Bean
    protected lateinit var factory: RestApiFactory

    @Bean
    protected lateinit var accountData: AccountData

    @Bean
    protected lateinit var coroutineRestCaller: CoroutineRestCaller

    /**
     * Created on first access and then reused; this reads factory, so it must not be touched
     * before injection.
     */
    internal val shoppingHistoryAPI: ShoppingHistoryAPI by lazy {
        factory.createClientApi(
                ShoppingHistoryAPI::class.java
        )
    }

    /**
     * The version is passed as 2 explicitly, the same value as the API's default.
     */
    suspend fun getTransactions(start: Int, limit: Int): Result<List<Transaction>> =
            coroutineRestCaller {
                shoppingHistoryAPI.getCustomerTransactions(
                        accountData.cidaasUserId,
                        start, limit,
                        StoreDataCacheProxy.homeStoreCountryCode,
                        2
                )
            }

}
