/*
 * Loads recommendations for one id as a flow of RepositoryState: Loading first, then either
 * Content with converted items or Error. The upstream work runs on the injected coroutine context,
 * which is Dispatchers.IO by default. The companion object keeps one shared instance built on the
 * application context.
 */
package com.zalrelio.marketplace.model

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zalrelio.marketplace.network.provider.ProductRecommendationsService
import com.zalrelio.network.fetcher.base.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.androidannotations.api.KotlinOpen

private const val LIMIT: Int = 14

@KotlinOpen
class ProductRecommendationsRepository @VisibleForTesting constructor(
    private val service: ProductRecommendationsService,
    private val context: Context,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) {

    /**
     * catch comes after flowOn, so exceptions from requesting or converting become an Error
     * emission.
     */
    fun fetchRecommendations(id: String): Flow<RepositoryState<ProductRecommendations>> = flow<RepositoryState<ProductRecommendations>> {
        emit(RepositoryState.Loading())

        when (val result = service.fetchRecommendations(id, LIMIT)) {
            is Result.Success -> {
                // A success with no body still gives Content, holding an empty
                // ProductRecommendations.
                val data = result.data?.convert(context) ?: emptyRecommendationList()
                emit(RepositoryState.Content(data))
            }
            is Result.Error -> {
                // A missing error is replaced by a generic Throwable, so Error always carries one.
                emit(RepositoryState.Error(null, error = result.error ?: Throwable("Unknown error")))
            }
        }
    }.flowOn(coroutineContext).catch { exception ->
        emit(RepositoryState.Error(null, error = exception))
    }

    companion object {
        @SuppressLint("StaticFieldLeak") // There is no risk of leaking activity reference, application context is used.
        @Volatile
        private var instance: ProductRecommendationsRepository? = null

        /**
         * The volatile read skips the lock once the instance is set, and the second check stops
         * two threads from each building one.
         */
        fun getInstance(context: Context): ProductRecommendationsRepository = instance ?: synchronized(this) {
            instance ?: run {
                ProductRecommendationsRepository(
                    ProductRecommendationsService(context.applicationContext),
                    context.applicationContext
                ).also { instance = it }
            }
        }
    }
}

fun emptyRecommendationList() = ProductRecommendations()
