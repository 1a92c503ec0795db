/*
 * Keeps a state flow of personalised recommendations in step with the last-seen product ids. On
 * construction it starts a coroutine in the supplied scope. For every id list the persister emits,
 * that coroutine publishes Loading and then Content or Error, so observers of
 * getPersonalisedRecommendations see each refresh. getInstance lazily creates one instance per
 * process.
 */
package com.zalrelio.marketplace.recommendation.data

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.zalrelio.marketplace.recommendation.model.RecommendationItem
import com.zalrelio.marketplace.util.ScopeProvider
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.androidannotations.api.KotlinOpen

@KotlinOpen
class PersonalisedRecommendationsRepository @VisibleForTesting constructor(
    private val context: Context,
    private val persister: LastSeenProductsPersister,
    private val service: PersonalisedRecommendationService,
    private val externalScope: CoroutineScope
) {
    /**
     * There is only one backing flow: the typed property below refers to the same object, so
     * anything emitted through one is seen by collectors of the other.
     */
    private val _personalisedRecommendations = RepositoryFlow<List<RecommendationItem>>()
    private val personalisedRecommendations: MutableStateFlow<RepositoryState<List<RecommendationItem>>> =
        _personalisedRecommendations

    init {
        // Collection lasts as long as externalScope does. Because collect handles emissions one at
        // a time, a new id list is fetched only after the previous fetch finishes.
        externalScope.launch {
            persister.ids.collect { fetchPersonalisedRecommendation(it) }
        }
    }

    private suspend fun fetchPersonalisedRecommendation(productIds: List<String> = emptyList()) {
        _personalisedRecommendations.emit(RepositoryState.Loading())
        // An empty id list skips the service entirely, so having seen no products yields Loading
        // followed by Content([]).
        if (productIds.isEmpty()) {
            return _personalisedRecommendations.emit(RepositoryState.Content(emptyList()))
        }
        val result = service(productIds)
        // Error details are dropped in favour of a generic throwable. Any other Result variant
        // emits nothing, which leaves the state at Loading.
        when (result) {
            is Result.Error -> _personalisedRecommendations.emit(
                RepositoryState.Error(null, Throwable("Unknown error"))
            )
            is Result.Success -> {
                // Only the items list from the mapper's output is published.
                val recommendations =
                    RecommendationMapper.toProductRecommendations(context, result.data).items
                _personalisedRecommendations.emit(RepositoryState.Content(recommendations))
            }
            else -> Unit
        }
    }

    open fun getPersonalisedRecommendations(): MutableStateFlow<RepositoryState<List<RecommendationItem>>> {
        return personalisedRecommendations
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: PersonalisedRecommendationsRepository? = null

        fun getInstance(context: Context): PersonalisedRecommendationsRepository {
            // The unsynchronised read is the fast path. The re-read under the lock stops two
            // threads that both saw null from each building an instance.
            return instance ?: synchronized(this) {
                val current = instance
                if (current != null) {
                    current
                } else {
                    // The repository keeps the application context, and its collection runs in the
                    // application-wide scope from ScopeProvider.
                    instance = PersonalisedRecommendationsRepository(
                        context = context.applicationContext,
                        persister = LastSeenProductsPersister.getInstance(),
                        service = PersonalisedRecommendationService(context),
                        externalScope = ScopeProvider.applicationScope
                    )
                    instance!!
                }
            }
        }
    }
}
