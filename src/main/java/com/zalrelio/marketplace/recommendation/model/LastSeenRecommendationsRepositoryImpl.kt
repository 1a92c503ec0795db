/*
 * Keeps a capped list of recently viewed offer ids in storage and publishes them as a last-seen
 * recommendation through a state flow. put stores an id and launches an update, refresh launches
 * one from the stored ids, and clear empties both the flow and storage. Updates run on the
 * external scope one at a time under a mutex, fetching only ids that have no loaded item yet.
 * Storage access is guarded by the repository's own monitor.
 */
package com.zalrelio.marketplace.recommendation.model

import android.content.res.Resources
import com.zalrelio.config.MarketingConfigManager
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.recommendation.data.LastSeenProductsEntity
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.recommendation.data.RecommendationMapper
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LastSeenRecommendationsRepositoryImpl(
    private val lastSeenProductsEntity: LastSeenProductsEntity,
    private val marketingConfigManager: MarketingConfigManager,
    private val marketplaceApi: MarketplaceApi,
    private val recommendationMapper: RecommendationMapper,
    resources: Resources,
    private val externalScope: CoroutineScope = ScopeProvider.applicationScope,
) : LastSeenRecommendationsRepository {

    private val _lastSeenRecommendations = RepositoryFlow<Recommendation>()
    override val lastSeenRecommendations = _lastSeenRecommendations.asStateFlow()

    /**
     * Lazy, so the string resource is read only when the first recommendation is built.
     */
    private val title = lazy { resources.getString(R.string.last_seen_title) }

    /**
     * Serializes update coroutines so that each one reads the state emitted by the previous one.
     */
    private val updateMutex = Mutex()

    init {
        // Runs on construction; if marketing is disabled, this clears any stored ids instead of
        // loading them.
        refresh()
    }

    /**
     * JVM monitors are reentrant, so put can call this while it already holds the same lock.
     */
    private fun getOfferIds(): List<String> = synchronized(this) {
        lastSeenProductsEntity.offerIds.orEmpty()
    }

    private fun getRecommendation(items: List<RecommendationItem>) =
        Recommendation(
            items = items,
            title = title.value,
            listName = LAST_SEEN_RECOMMENDER_LIST,
            recommenderLabel = LAST_SEEN_RECOMMENDER_LABEL,
            type = Recommendation.Type.LAST_SEEN,
        )

    // Loads only the offers not yet present and merges them with the items already shown.
    private suspend fun updateLastSeenProducts(offerIds: List<String>) {
        val current = _lastSeenRecommendations.value.contentOrNull?.items.orEmpty()
        // For example, with ids [b, a, c] and loaded items for a and c, only [b] is fetched.
        val missingIds = offerIds.filterNot { id -> current.any { it.offer?.id == id } }
        if (missingIds.isEmpty()) {
            _lastSeenRecommendations.emit(RepositoryState.Content(getRecommendation(current.sortedLike(offerIds) { it.offer?.id })))
            return
        }

        // Loading keeps the current items so they stay visible during the fetch.
        _lastSeenRecommendations.emit(RepositoryState.Loading(getRecommendation(current)))

        runCatching {
            marketplaceApi.getLastSeenProducts(missingIds)
        }.mapCatching {
            recommendationMapper.toRecommendationList(it)
        }.mapCatching {
            (it + current).take(MAX_ITEMS).distinctBy { item -> item.offer?.id }
                .sortedLike(offerIds) { item -> item.offer?.id }
        }.onSuccess { recommendations ->
            _lastSeenRecommendations.emit(RepositoryState.Content(getRecommendation(recommendations)))
        }.onFailure { error ->
            _lastSeenRecommendations.emit(RepositoryState.Error(null, error))
        }
    }

    override fun put(offerId: String?) {
        // While marketing is disabled, nothing is stored or loaded.
        if (!marketingConfigManager.isMarketingEnabled()) return
        if (offerId != null) {
            // The new id goes to the front and an earlier copy of it is removed; for example,
            // putting "b" into [a, b, c] gives [b, a, c], capped at MAX_ITEMS.
            // This lock on the repository matches getOfferIds and clear, so storage reads, writes
            // and deletes never overlap.
            val offerIds = synchronized(this) {
                (listOf(offerId) + getOfferIds()).distinct().take(MAX_ITEMS).also {
                    lastSeenProductsEntity.offerIds = it
                    lastSeenProductsEntity.save()
                }
            }
            // The id list is captured here, inside the lock, so the update uses the order that was
            // just saved.
            externalScope.launch { updateMutex.withLock { updateLastSeenProducts(offerIds) } }
        }
    }

    override fun refresh() {
        if (!marketingConfigManager.isMarketingEnabled()) {
            clear()
            return
        }
        // The stored ids are read when the coroutine runs, not when refresh is called.
        externalScope.launch { updateMutex.withLock { updateLastSeenProducts(getOfferIds()) } }
    }

    override fun clear() {
        externalScope.launch {
            _lastSeenRecommendations.emit(RepositoryState.Content(getRecommendation(emptyList())))
            // This must name the outer instance: inside launch, a bare this refers to the
            // coroutine scope, which is a different lock.
            synchronized(this@LastSeenRecommendationsRepositoryImpl) { lastSeenProductsEntity.delete() }
        }
    }

    companion object {
        private const val LAST_SEEN_RECOMMENDER_LIST = "last-seen"
        private const val LAST_SEEN_RECOMMENDER_LABEL = "Last seen"
        /**
         * Caps both the stored ids and the merged items.
         */
        private const val MAX_ITEMS = 12
    }
}
