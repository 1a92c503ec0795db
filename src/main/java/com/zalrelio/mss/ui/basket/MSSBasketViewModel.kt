/*
 * Runs basket changes for the shopping cart by calling the add, delete and quantity use cases on
 * viewModelScope. Each call returns its Job and reports back through callbacks rather than exposed
 * state. Errors that carry a code are tracked under "MSS Shopping Cart" before onError runs. The
 * quantity path first checks the current basket so that an unchanged quantity sends nothing.
 */
package com.zalrelio.mss.ui.basket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.MSS_ERROR_UNPROCESSABLE_ENTITY
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.networking.model.gson.Packaging
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper
import com.zalrelio.mss.usecases.AddToBasketUseCase
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.mss.usecases.DeleteItemFromBasketUseCase
import com.zalrelio.mss.usecases.UpdateItemQuantityUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class MSSBasketViewModel @Inject constructor(
    private val mssAnalyticsHelper: MSSAnalyticsHelper,
    private val basketProvider: BasketProvider,
    private val addToBasketUseCase: AddToBasketUseCase,
    private val updateItemQuantityUseCase: UpdateItemQuantityUseCase,
    private val deleteItemFromBasketUseCase: DeleteItemFromBasketUseCase,
    private val storeDataCacheProxy: StoreDataCacheProxy,
) : ViewModel() {

    fun addToBasket(
        barcode: String,
        packaging: Packaging? = null,
        onSuccess: (data: SelfScanningResponse) -> Unit,
        onError: (error: MSSErrorData) -> Unit,
    ): Job = viewModelScope.launch {
        // Packaging defaults to null, so a plain scan passes only the barcode, and this method
        // only routes the use case's result.
        when (val result = addToBasketUseCase.invoke(barcode, packaging)) {
            is Result.Error -> {
                // Errors with a null code skip tracking but still reach onError.
                result.error.errorCode?.let { mssAnalyticsHelper.trackError(it, "MSS Shopping Cart") }
                onError(result.error)
            }

            is Result.Success -> onSuccess(result.data)
        }
    }

    fun deleteItem(
        itemId: String,
        barcode: String,
        onSuccess: (data: SelfScanningResponse) -> Unit,
        onError: (error: MSSErrorData) -> Unit,
    ): Job = viewModelScope.launch {
        when (val result = deleteItemFromBasketUseCase.invoke(itemId, barcode)) {
            is Result.Error -> {
                result.error.errorCode?.let { mssAnalyticsHelper.trackError(it, "MSS Shopping Cart") }

                // A refused removal is reported with its own error code
                if (result.error.errorCode == MSS_ERROR_UNPROCESSABLE_ENTITY && result.error.response?.resultMessage == "RemovalNotAllowed") {
                    // The error object is changed in place, so onError sees the rewritten code.
                    // The rewrite needs both the unprocessable status and that exact result
                    // message, and a null response leaves the code as it was.
                    result.error.errorCode = 46
                }
                onError(result.error)
            }

            is Result.Success -> onSuccess(result.data)
        }
    }

    /**
     * Read straight from the store cache; null means the cache holds no value.
     */
    fun isItemCrossedOutPriceEnabled(): Boolean? =
        storeDataCacheProxy.isItemCrossedOutPriceEnabled

    /**
     * Only failures are reported back, and a successful update runs no callback.
     */
    fun updateItemQuantity(
        itemId: String,
        quantity: Int,
        onError: (error: MSSErrorData) -> Unit,
    ): Job = viewModelScope.launch {
        // When the quantity wasn't changed, don't send the request again
        val itemInBasket = basketProvider.basket.first()?.let { basket ->
            basket.itemsInBasket?.firstOrNull { basketItem -> basketItem.id == itemId }
        } ?: return@launch

        // For example, an item at quantity 2 with a request for 2 returns here with no request and
        // no callback. A null basket or an unknown itemId also returns silently above.
        if (itemInBasket.quantity == quantity) return@launch

        when (val result = updateItemQuantityUseCase.invoke(itemId, quantity)) {
            is Result.Error -> {
                result.error.errorCode?.let { mssAnalyticsHelper.trackError(it, "MSS Shopping Cart") }
                onError(result.error)
            }

            is Result.Success -> {

            }
        }
    }
}
