/*
 * Keeps a paged list of bestseller recommendations in a state flow, paired with a flag telling
 * whether more pages remain. updateBestsellerCategories loads the first page, either from the API
 * or from a bundled per-country JSON resource, and stores the full category id list while
 * resetting the page counter. getNextPage then fetches bestsellers for the next slice of category
 * ids and appends them to the list the flow already holds. Failures are logged and emitted as an
 * Error state that keeps the existing list and sets the flag to false.
 */
package com.zalrelio.marketplace.home.model

import android.content.res.Resources
import com.google.gson.Gson
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.home.network.BestSellersRecommendationsResponse
import com.zalrelio.marketplace.home.network.CategoriesRecommendationsResponse
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BestsellersRepositoryImpl(
    private val marketplaceApi: MarketplaceApi,
    private val bestsellersRequestMapper: BestsellersRequestMapper,
    private val bestsellersResponseMapper: BestsellersResponseMapper,
    private val gson: Gson,
    private val remoteLogger: RemoteLogger,
) : BestsellersRepository {

    /**
     * Stays Loading until the first successful update or the first failure.
     */
    private val _bestsellerCategories = MutableStateFlow<RepositoryState<Pair<List<Recommendation>, Boolean>>>(RepositoryState.Loading())

    override val bestsellerCategories: StateFlow<RepositoryState<Pair<List<Recommendation>, Boolean>>> =
        _bestsellerCategories
    /**
     * Shared by the paging methods; getNextPage relies on updateBestsellerCategories having filled
     * categoryIds first, otherwise the slice is empty and the call fails.
     */
    private var currentPage = DEFAULT_PAGE_NUMBER
    private var categoryIds = listOf<Int>()

    /**
     * An empty response list makes the !! throw inside mapCatching, so it becomes a failed Result
     * instead of a crash.
     */
    override suspend fun getBestSellerProducts(): Result<Recommendation> =
        getBestsellersForCategories(listOf(BESTSELLER_CATEGORY_ID)).mapCatching { it.firstOrNull()!! }

    override suspend fun getNextPage() {
        // The counter is advanced before the request and stays advanced even if the request fails.
        val nextPage = ++currentPage
        val requestResult = runCatching {
            val nextPageRecommendationIds = getNextRecommendationIds(nextPage)
            // Turning an empty slice into an exception routes it through onFailure like any other
            // error.
            if (nextPageRecommendationIds.isEmpty())
                throw NullPointerException("No recommendation categories")
            getBestsellersForCategories(nextPageRecommendationIds)
        }
        val state = requestResult.mapCatching {
            val bestsellers = it.getOrThrow()
            val isNextPageAvailable = isNextPageAvailable(currentPage)
            if (currentPage == DEFAULT_PAGE_NUMBER) {
                RepositoryState.Content(bestsellers to isNextPageAvailable)
            } else {
                val existingRecommendations = getExistingRecommendations()
                val newRecommendations = existingRecommendations + bestsellers
                RepositoryState.Content(newRecommendations to isNextPageAvailable)
            }
        }
        // A success replaces the flow value, while a failure is handed to onFailure so the
        // existing list is kept.
        if (state.isSuccess) _bestsellerCategories.emit(state.getOrThrow())
        state.exceptionOrNull()?.let { onFailure(it) }
    }

    override suspend fun updateBestsellerCategories(
        customerHistoryEvents: List<CustomerHistoryEvent>,
        resources: Resources,
        shouldReturnMock: Boolean,
        countryCode: CountryCode
        ) {
        val request = runCatching {
            val requestBody = bestsellersRequestMapper.toInitialRequestBody(customerHistoryEvents)
            if (shouldReturnMock) {
                getMockedBestsellers(resources, countryCode)
            } else {
                marketplaceApi.getRecommendedCategories(requestBody)
            }
        }

        val recommendations = request.mapCatching {
            bestsellersResponseMapper.initialPageToDomain(it)
        }

        // Category ids and the page reset are stored only after mapping succeeded, so a failed
        // refresh leaves the previous paging state untouched.
        val newState = recommendations.mapCatching {
            categoryIds = it.categoryIds
            currentPage = DEFAULT_PAGE_NUMBER
            RepositoryState.Content(it.recommendations to isNextPageAvailable(currentPage))
        }
        if (newState.isSuccess) _bestsellerCategories.emit(newState.getOrThrow())
        newState.exceptionOrNull()?.let { onFailure(it) }
    }

    private suspend fun getBestsellersForCategories(categoryIds: List<Int>): Result<List<Recommendation>> =
        runCatching { marketplaceApi.getBestsellers(categoryIds) }
            .mapCatching { bestsellersResponseMapper.bestSellersToDomain(it) }

    private fun getExistingRecommendations(): List<Recommendation> =
        bestsellerCategories.value.contentOrNull?.first.orEmpty()

    private fun getNextRecommendationIds(page: Int): List<Int> {
        // Page 2 covers indices 3 to 6; with 7 ids, page 3 asks for 6 to 9, which is clamped to 6
        // to 7 and yields one id.
        val startPosition = (page - DEFAULT_PAGE_NUMBER) * PAGINATION_PAGE_SIZE
        val endPosition = page * PAGINATION_PAGE_SIZE
        return categoryIds.subList(
            fromIndex = startPosition.coerceAtMost(categoryIds.size),
            toIndex = endPosition.coerceAtMost(categoryIds.size),
        )
    }

    /**
     * With 7 ids, page 2 gives 6 < 7, so another page exists; page 3 gives 9 < 7, so none remains.
     */
    private fun isNextPageAvailable(currentPage: Int) =
        currentPage * PAGINATION_PAGE_SIZE < categoryIds.size

    /**
     * A country missing from the map makes the !! throw, and getOrThrow rethrows it into the
     * caller's runCatching. The empty categoryIds means no further pages after a mocked load.
     */
    private fun getMockedBestsellers(resources: Resources, countryCode: CountryCode): CategoriesRecommendationsResponse {
        val mockNetworkResponse = runCatching {
            val mockRes = mapOf(
                CountryCode.GERMANY to R.raw.best_seller_recommendations_de,
                CountryCode.CZECHIA to R.raw.best_seller_recommendations_cz,
                CountryCode.SLOVAKIA to R.raw.best_seller_recommendations_sk,
                CountryCode.POLAND to R.raw.best_seller_recommendations_pl,
            )

            // Reads the whole bundled JSON resource for the given country
            resources.openRawResource(mockRes[countryCode]!!).bufferedReader().use { it.readText() }
        }

        return CategoriesRecommendationsResponse(
            categoryIds = listOf(),
            items = gson.fromJson(
                mockNetworkResponse.getOrThrow(),
                BestSellersRecommendationsResponse::class.java
            ).items
        )
    }

    companion object {
        private const val DEFAULT_PAGE_NUMBER = 1
        private const val PAGINATION_PAGE_SIZE = 3
        private const val BESTSELLER_CATEGORY_ID = 1
    }

    /**
     * The error state carries the recommendations already shown, so the list is not cleared on
     * failure.
     */
    private suspend fun onFailure(throwable: Throwable) {
        remoteLogger.logException(throwable)
        val existingRecommendations = getExistingRecommendations()
        _bestsellerCategories.emit(
            RepositoryState.Error(
                (existingRecommendations to false),
                throwable
            )
        )
    }
}
