/*
 * Loads a product's reviews page by page into a LiveData. Setting a product id or raising the
 * offset pushes a value into productId, which reruns a coroutine loader on the given dispatcher.
 * The loader fetches one page from the repository at currentRatingOffset, appends it to
 * reviewsList and emits a model built from all reviews gathered so far plus averageRating.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.model.ProductReviews
import com.zalrelio.marketplace.model.ProductReviewsRepository
import com.zalrelio.marketplace.model.ProductReviewsRepositoryImpl
import com.zalrelio.marketplace.model.toProductReviews
import com.zalrelio.marketplace.network.dto.Reviews
import com.zalrelio.marketplace.network.provider.ProductReviewsService
import com.zalrelio.marketplace.util.setValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class ProductReviewsViewModel(
    val productReviewsRepository: ProductReviewsRepository,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val app: Application
) : ViewModel() {

    private val productId: MutableLiveData<String> = MutableLiveData()
    var reviewsList: MutableList<Reviews> = mutableListOf()
    var currentRatingOffset: Int = 0;
    var averageRating: Float = 0f

    /**
     * Each new productId value restarts the loader through switchMap. A changed id starts again
     * from offset 0 with an empty reviewsList.
     */
    open val productReviews: LiveData<List<ProductReviews>> = productId.switchMap { id ->
        liveData(viewModelScope.coroutineContext + coroutineDispatcher) {
            // A null result from the repository emits nothing.
            productReviewsRepository.getProductReviews(id, currentRatingOffset)?.let { reviews ->
                val snapshot = synchronized(reviewsList) {
                    reviewsList.addAll(reviews.reviews)
                    reviewsList.toList()
                }
                emit(reviews.toProductReviews(app, snapshot, averageRating))
            }
        }
    }

    fun setLimit(limit: Int) {
        // The offset adds up across calls: two calls with limit 10, starting from 0, give offset
        // 20.
        currentRatingOffset+=limit
        // Re-emits the current id so the reviews are loaded again from the new offset
        productId.setValue { productId.value }
    }

    open fun setProductId(id: String, rating: Float) {
        // The same id keeps its offset and its collected reviews.
        if (this.productId.value != id) {
            currentRatingOffset = 0
            synchronized(reviewsList) { reviewsList.clear() }
        }
        this.productId.value = id
        this.averageRating = rating
    }

    open class Factory(val app: Application) : ViewModelProvider.Factory {
        /**
         * Always builds this view model with the default IO dispatcher, whatever modelClass is.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductReviewsViewModel(
                ProductReviewsRepositoryImpl(
                    ProductReviewsService(app)
                ), app = app
            ) as T
        }
    }

}
