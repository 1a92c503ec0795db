/*
 * Drives the product reviews screen from one repository stream of results. loadReviews only starts
 * a fetch. Results come back through the getReviews flow collected in init, which appends each
 * page to reviewsList, maps the whole list and publishes it on state. dispatchEvent keeps the
 * product id, offset and rating that every request uses. Filter and scroll events fetch nothing
 * until an Init has set the product id.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.viewmodel

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.model.ProductReviewsRepository
import com.zalrelio.marketplace.model.ProductReviewsRepositoryImpl
import com.zalrelio.marketplace.model.toProductReviews
import com.zalrelio.marketplace.network.dto.Reviews
import com.zalrelio.marketplace.network.provider.ProductReviewsService
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class ProductReviewsViewModel(
        private val repository: ProductReviewsRepository,
        internal val app: Application
) : ViewModel() {

    @VisibleForTesting
    var averageRating: Float = 0F

    @VisibleForTesting
    var totalReviews: Int = 0

    internal var currentRating: Int? = null
    private var currentRatingOffset: Int = 0

    private val productId = MutableLiveData<String>()

    internal var reviewsList = mutableListOf<Reviews>()

    internal val _state = MutableStateFlow(ProductReviewState())
    val state: StateFlow<ProductReviewState> get() = _state

    /**
     * Runs for the view model's lifetime. An Error keeps the current reviews and only clears
     * loading, and any state other than Content or Error shows loading.
     */
    init {
        viewModelScope.launch {
            repository.getReviews().collect { state ->
                if (state is RepositoryState.Content) {
                    // A Content with null content leaves the state unchanged. The mapper gets the
                    // whole accumulated list, along with the rating, total and filter values as
                    // they stand when the page arrives.
                    state.content?.let { dto ->
                        reviewsList = (reviewsList + dto.reviews).toMutableList()
                        val reviews = dto.toProductReviews(
                            app,
                            reviewsList,
                            averageRating,
                            totalReviews,
                            currentRating
                        )
                        _state.value =
                            _state.value.copy(reviews = reviews, totalReviews = dto.total, loading = false)
                    }
                } else if (state is RepositoryState.Error) {
                    _state.value =
                        _state.value.copy(loading = false)
                } else {
                    _state.value =
                        _state.value.copy(loading = true)
                }
            }
        }
    }

    /**
     * Returns nothing, because the page is delivered through the getReviews collection in init.
     */
    private fun loadReviews(productId: String) {
        viewModelScope.launch {
            repository.getProductReviews(
                productId,
                currentRatingOffset,
                currentRating
            )
        }
    }

    open class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProductReviewsViewModel(
                ProductReviewsRepositoryImpl(
                    ProductReviewsService(app)
                ),
                app
            ) as T
        }
    }

    fun dispatchEvent(event: ProductReviewsEvent) {
        when (event) {
            is ProductReviewsEvent.Init -> {
                averageRating = event.avgRating
                totalReviews = event.totalReviews
                val id = event.id
                // Sending Init again for the same product keeps the offset and the loaded pages.
                // Only a new id restarts paging from zero.
                if (productId.value != id) {
                    currentRatingOffset = 0
                    reviewsList.clear()
                }
                productId.value = id
                loadReviews(id)
            }
            is ProductReviewsEvent.OnRatingClicked -> {
                // Changing the filter restarts paging, because the earlier pages were fetched
                // under the old rating.
                currentRating = event.rating
                currentRatingOffset = 0
                reviewsList.clear()
                productId.value?.let { loadReviews(it) }
            }
            is ProductReviewsEvent.OnScrolled -> {
                // The offset grows by the page size. Starting at 0, two OnScrolled(20) events
                // request offsets 20 and then 40.
                currentRatingOffset += event.limit
                productId.value?.let { loadReviews(it) }
            }
        }
    }
}
