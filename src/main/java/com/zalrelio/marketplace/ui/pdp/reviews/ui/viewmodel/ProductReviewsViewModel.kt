/*
 * Holds the reviews screen state and loads pages of reviews as that state changes. dispatchEvent
 * only edits product id, offset, rating and header values in the state flow. The collector started
 * in init watches id, offset and rating, asks the repository for the matching page, and
 * onRepositoryContent appends the returned items and rebuilds the display list through the mapper.
 * Because flatMapLatest cancels the previous request, only the newest id/offset/rating combination
 * delivers content.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviewsRepository
import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewsModel
import com.zalrelio.marketplace.util.update
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

private const val SCREEN_NAME = "customer reviews"

class ProductReviewsViewModel(
    private val repository: ProductReviewsRepository,
    private val mapper: ProductReviewsUiMapper,
    private val analytics: Analytics,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) : ViewModel() {

    /**
     * The first state has an empty product id, and distinctUntilChanged always lets its first
     * value through, so one request for that id is made before any Init.
     */
    private val _state = MutableStateFlow(initialState())

    val state: StateFlow<ProductReviewState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Only changes to id, offset or rating pass; list updates written by
            // onRepositoryContent do not start another request.
            state.distinctUntilChanged { old, new ->
                old.productId == new.productId &&
                    old.offset == new.offset &&
                    old.rating == new.rating
            }.flatMapLatest { productState ->
                repository.getReviews(productState.productId, productState.offset, productState.rating)
            }.collect {
                when (it) {
                    RepositoryState.Uninitialized,
                    RepositoryState.Loading -> {
                    }
                    is RepositoryState.Error -> {
                    }
                    is RepositoryState.Content -> onRepositoryContent(it.content)
                }
            }
        }
    }

    private fun initialState() =
        ProductReviewState(
            productId = "",
            totalReviews = 0,
            reviewsList = listOf(),
            avgRating = 0f,
            productReviews = listOf(),
            rating = 0,
            offset = 0
        )

    fun dispatchEvent(event: ProductReviewsEvent) {
        when (event) {
            is ProductReviewsEvent.Init -> _state.update {
                // Init with the same id keeps loaded reviews and resets offset to 0; a new id
                // clears them. Rating is not reset, so an earlier filter stays in force.
                it.copy(
                    avgRating = event.avgRating,
                    totalReviews = event.totalReviews,
                    productId = event.id,
                    reviewsList = if (it.productId == event.id) it.reviewsList else listOf(),
                    offset = 0
                )
            }
            is ProductReviewsEvent.OnRatingClicked -> {
                _state.update {
                    // Returning the same state leaves the flow unchanged; a different rating,
                    // including null, clears the list and restarts from offset 0.
                    if (it.rating == event.rating && it.offset == 0) it
                    else it.copy(offset = 0, reviewsList = listOf(), rating = event.rating)
                }
            }
            is ProductReviewsEvent.OnFetchNextPage -> _state.update {
                // Each call advances by 10, e.g. 0, 10, 20, and each new offset makes the
                // collector request one more page.
                it.copy(offset = it.offset + 10)
            }
        }
    }

    private fun onRepositoryContent(model: ProductReviewsModel) {
        _state.update {
            analytics.trackScreen(
                Screen.CustomerReviews(
                    productId = it.productId,
                    screenName = SCREEN_NAME,
                    rating = it.rating.toString()
                )
            )

            // distinct() drops items equal to ones already loaded; e.g. Init with the same id at
            // offset 20 resets to 0, refetches the first page, and its items are not shown twice.
            val list = (it.reviewsList + model.items).distinct()

            // The display list is rebuilt from the whole accumulated list, with avgRating and
            // totalReviews from Init and the current rating as the selected filter.
            it.copy(
                reviewsList = list,
                productReviews =
                mapper.toProductReviews(
                    model = model,
                    list = list,
                    rating = it.avgRating,
                    totalReviews = it.totalReviews,
                    selectedRating = it.rating,
                    homeStoreCountryCode = getHomeStoreCountryCodeUseCase()
                )
            )
        }
    }
}
