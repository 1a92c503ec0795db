/*
 * Loads a logged-in user's recent order history and publishes it as a state flow of Loading,
 * Content or Error states holding BuyAgain data. fetch first marks loading, then calls the service
 * only when the user is logged in, converts the response and returns either Success or the error.
 * buyAgainItems exposes the same flow read-only, and reset replaces its value with empty content.
 * One shared instance is built lazily from the application context.
 */
package com.zalrelio.marketplace.model

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.VisibleForTesting
import zalrelio.com.accountkit.oauth.AuthController_
import com.zalrelio.marketplace.network.dto.OrderHistoryResponse
import com.zalrelio.marketplace.network.provider.BuyAgainService
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.androidannotations.api.KotlinOpen

/**
 * The limit passed to each order history request.
 */
private const val LIMIT = 20

fun emptyBuyAgainList() = BuyAgain()

@KotlinOpen
class BuyAgainRepository @VisibleForTesting constructor(
    private val context: Context,
    private val buyAgainService: BuyAgainService,
    private val authController: AuthController
) {
    private var buyAgainFlow: MutableStateFlow<RepositoryState<BuyAgain>> = RepositoryFlow()

    suspend fun fetch(): Result<Unit> {
        onLoading()

        val orderHistoryResult = if (authController.isLoggedIn()) {
            buyAgainService.fetchOrderHistory(LIMIT)
        } else {
            // A logged-out user gets a null payload, which onResult turns into empty content
            // rather than an error.
            Result.Success(null)
        }

        onResult(orderHistoryResult)

        return when (orderHistoryResult) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> orderHistoryResult as Result<Unit>
        }
    }

    private fun onLoading() {
        // Previous content is carried into Loading so observers can keep showing it during a
        // refresh.
        val oldValue = buyAgainFlow.value.contentOrNull
        buyAgainFlow.value = RepositoryState.Loading(oldValue)
    }

    private fun onResult(orderHistoryResult: Result<OrderHistoryResponse?>) {
        when (orderHistoryResult) {
            is Result.Success -> {
                buyAgainFlow.value =
                    RepositoryState.Content(
                        orderHistoryResult.data?.convert(context) ?: emptyBuyAgainList()
                    )
            }
            is Result.Error -> {
                // On failure the last content is kept alongside the error, and a null error
                // becomes a generic Throwable.
                val oldValue = buyAgainFlow.value.contentOrNull
                buyAgainFlow.value = RepositoryState.Error(
                    oldValue,
                    orderHistoryResult.error ?: Throwable("Unknown error")
                )
            }
        }
    }

    suspend fun reset() {
        buyAgainFlow.value = RepositoryState.Content(emptyBuyAgainList())
    }

    fun buyAgainItems(): Flow<RepositoryState<BuyAgain>> = buyAgainFlow.asStateFlow()

    companion object {
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: BuyAgainRepository? = null

        fun getInstance(context: Context): BuyAgainRepository =
            instance ?: synchronized(this) {
                instance ?: BuyAgainRepository(
                    context.applicationContext,
                    BuyAgainService(context),
                    AuthController_.getInstance_(context)
                ).also { instance = it }
            }
    }
}
