/*
 * Fetches the server-side cart for a country on the injected IO dispatcher. Before each call it
 * asks PromotionRefreshManager whether customer promotions should be refreshed and copies that
 * flag into the request. The refresh mark is updated only after the API returns. Failures are
 * passed to ErrorResponseMapper: a mapped error is thrown as ApiException, otherwise the original
 * throwable is rethrown.
 */
package com.elviren.selfscan.shared.cartdata.data

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.cartdata.domain.PromotionRefreshManager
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
import timber.log.Timber
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class RemoteCartRepository @Inject constructor(
    @InternalBinding private val api: CartApi,
    private val errorResponseMapper: ErrorResponseMapper,
    @Dispatcher(dispatcher = SDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    private val promotionRefreshManager: PromotionRefreshManager,
) {

    suspend fun getCart(countryId: String, request: CartRequest): CartResponse =
        withContext(dispatcher) {
            // Read once, so the same flag goes into the request and decides whether the mark is
            // updated below.
            val refreshPromotions = promotionRefreshManager.shouldRefreshPromotions()
            val cartApiRequest = request.copy(
                refreshCustomerPromotions = refreshPromotions,
            )
            Timber.d("Cart Api Request with: $cartApiRequest")
            try {
                // The country id is uppercased first, so "de" is sent as "DE".
                val response = api.getCart(
                    countryId.uppercase(),
                    cartApiRequest
                )
                // Because this runs after api.getCart returns, a call that throws leaves the
                // refresh mark unchanged.
                if (refreshPromotions) {
                    promotionRefreshManager.updatePromotionRefreshMark()
                }
                return@withContext response
            } catch (e: Throwable) {
                val apiError = errorResponseMapper.mapToApiError(e)
                if (apiError != null) {
                    throw ApiException(apiError)
                }
                throw e
            }
        }
}
