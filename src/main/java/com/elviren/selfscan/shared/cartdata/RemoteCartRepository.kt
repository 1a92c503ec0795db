/*
 * Fetches a cart from the remote API on the injected IO dispatcher, sending the uppercased country
 * id as the company code. Any throwable from the call goes through the error mapper: a mapped
 * error is rethrown as ApiException, otherwise the original throwable is rethrown unchanged.
 */
package com.elviren.selfscan.shared.cartdata

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import com.elviren.selfscan.shared.core.network.di.InternalBinding
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import com.elviren.selfscan.shared.core.network.retrofit.api.CartApi
import com.elviren.selfscan.shared.error.ApiException
import com.elviren.selfscan.shared.error.ErrorResponseMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository class for fetching cart information from remote API.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class RemoteCartRepository(
    @InternalBinding private val api: CartApi,
    private val errorResponseMapper: ErrorResponseMapper,
    @Dispatcher(SDispatchers.IO) private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Its Nothing return type lets it serve as the catch branch's value, since every path throws;
     * a null mapper result rethrows the original throwable.
     */
    private fun handleCartApiException(throwable: Throwable): Nothing {
        errorResponseMapper.mapToApiError(throwable)?.let { apiError ->
            throw ApiException(apiError)
        } ?: throw throwable
    }

    suspend fun getCart(countryId: String, request: CartRequest): CartResponse {
        return withContext(dispatcher) {
            try {
                // Uppercasing makes "de" and "DE" reach the API as the same code.
                api.getCart(companyCode = countryId.uppercase(), request = request)
            } catch (t: Throwable) {
                handleCartApiException(t)
            }
        }
    }
}
