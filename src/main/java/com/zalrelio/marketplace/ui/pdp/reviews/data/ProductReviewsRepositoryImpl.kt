/*
 * Loads one page of product reviews as a cold Flow that emits Loading, then either Content with
 * the mapped model or Error carrying the throwable. flowOn runs the fetch and the mapping on
 * coroutineContext, which is Dispatchers.IO by default. The trailing catch turns any exception
 * that escapes upstream into an Error emission.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.data

import com.zalrelio.marketplace.network.service.ProductReviewsFetcher
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviewsRepository
import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewsMapper
import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewsModel
import com.zalrelio.util.flow.RepositoryState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Page size sent with every request. Callers choose only the offset.
 */
private const val LIMIT = 10

/**
 * Repository for accessing product reviews.
 */
class ProductReviewsRepositoryImpl(
    private val productReviewsFetcher: ProductReviewsFetcher,
    private val productReviewsMapper: ProductReviewsMapper,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ProductReviewsRepository {

  /**
   * A null rating is passed to the fetcher unchanged.
   */
  override fun getReviews(
      productId: String,
      offset: Int,
      rating: Int?
  ): Flow<RepositoryState<ProductReviewsModel>> = flow {
    emit(RepositoryState.Loading())
    runCatching {
      // getOrThrow rethrows the fetcher's failure, so runCatching records it and onFailure emits
      // Error.
      productReviewsFetcher(productId, LIMIT, offset, rating).getOrThrow()
    }
        .onSuccess { response ->
          val mapped = productReviewsMapper.toProductReviews(response)
          // The mapping step runs outside runCatching, so an exception thrown by toProductReviews
          // skips onFailure and is emitted as Error by the outer catch.
          emit(RepositoryState.Content(mapped))
        }
        .onFailure { throwable ->
          emit(RepositoryState.Error<ProductReviewsModel>(null, throwable))
        }
  }
      .flowOn(coroutineContext)
      .catch { emit(RepositoryState.Error<ProductReviewsModel>(null, it)) }
}
