/*
 * Fetches an AccountResponse with MarketplaceAccountFetcher and turns the Result into a nullable
 * value. A success yields its data, while an error goes to ErrorHandler, is logged under TAG, and
 * becomes null.
 */
package com.zalrelio.marketplace.network.worker

import android.app.Application
import android.util.Log
import com.zalrelio.marketplace.network.dto.AccountResponse
import com.zalrelio.marketplace.network.service.MarketplaceAccountFetcher
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result

internal open class AccountRepository(
    val app: Application?
) {

    /**
     * Returns null without fetching when app is null.
     */
    suspend fun getRefund(): AccountResponse? {
        app?.let {
            return when (
                val result = MarketplaceAccountFetcher(app).fetchAsync<AccountResponse>()
            ) {
                is Result.Success -> {
                    result.data
                }
                is Result.Error -> {
                    // ErrorHandler gets the error before it is logged, and both use the same error
                    // value.
                    ErrorHandler(app.applicationContext, result.error).eval()
                    Log.e(TAG, result.error.toString())
                    null
                }
            }
        }
        return null
    }
}
