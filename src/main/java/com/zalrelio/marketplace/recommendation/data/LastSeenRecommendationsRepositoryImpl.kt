/*
 * Keeps a saved list of up to 12 viewed offer ids, newest first, and publishes matching
 * recommendation cards through a state flow. put saves an id, then on the given scope fetches only
 * the ids whose items are not already held, merges them with the existing items and orders them
 * like the saved ids. refresh runs the same update for the saved ids. Entity writes share the
 * instance lock, and a mutex runs updates one at a time so two of them cannot merge the same
 * current items at once.
 */
package com.zalrelio.marketplace.recommendation.data

import android.content.res.Resources
import com.zalrelio.config.MarketingConfigManager
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.model.RecommendationItem
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.RepositoryState.Content
import com.zalrelio.util.flow.RepositoryState.Error
import com.zalrelio.util.flow.RepositoryState.Loading
import zalrelio.com.accountkit.oauth.OAuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LastSeenRecommendationsRepositoryImpl(
    private val lastSeenProductsEntity: Lazy<LastSeenProductsEntity>,
    private val marketingConfigManager: MarketingConfigManager,
    private val marketplaceApi: MarketplaceApi,
    private val recommendationMapper: RecommendationMapper,
    private val authController: OAuthManager,
    resources: Resources,
    private val coroutineScope: CoroutineScope
) : LastSeenRecommendationsRepository {

    companion object {
        private const val MAX_ITEMS = 12
        private const val LAST_SEEN_RECOMMENDER_LIST = "last-seen"
        private const val LAST_SEEN_RECOMMENDER_LABEL = "Last seen"
    }

    /**
     * Read under the same lock that put and clear use to write; a null saved list becomes empty.
     */
    private val offerIds: List<String>
        get() = synchronized(this) {
            lastSeenProductsEntity.value.run {
                offerIds ?: emptyList()
            }
        }

    /**
     * The string is read from resources only on first use.
     */
    private val title: String by lazy { resources.getString(R.string.last_seen_title) }

    private val _lastSeenRecommendations = RepositoryFlow<Recommendation>()

    private val updateMutex = Mutex()

    override val lastSeenRecommendations: StateFlow<RepositoryState<Recommendation>> =
        _lastSeenRecommendations.asStateFlow()

    /**
     * Every emitted recommendation uses the same fixed list name, label and type; only the items
     * change.
     */
    private fun getRecommendation(items: List<RecommendationItem>) = Recommendation(
        items = items,
        title = title,
        listName = LAST_SEEN_RECOMMENDER_LIST,
        label = LAST_SEEN_RECOMMENDER_LABEL,
        type = Recommendation.Type.LAST_SEEN
    )

    // Orders the items by the position of their selected key in sortedList
    private fun <T, S> List<T>.sortedLike(sortedList: List<S>, selector: (T) -> S): List<T> =
        sortedList.withIndex().associate { it.value to it.index }.let { indexes ->
            sortedBy { indexes[selector(it)] }
        }

    /**
     * Gets the missing recommendations from the API, merges them with the existing ones and
     * updates the flow
     * @param[storedIds] product ids we want to get recommendations for
     */
    private suspend fun updateLastSeenProducts(storedIds: List<String>) {
        // Items come from the last emitted state if it carries content, otherwise the list is
        // empty.
        val currentItems = _lastSeenRecommendations.value.contentOrNull?.items ?: emptyList()
        // Example: stored [a, b, c] with items held for a and c gives missing [b].
        val missingIds = storedIds.filter { offerId -> currentItems.none { it.offer.id == offerId } }
        // With nothing missing there is no network call; the held items are only reordered.
        if (missingIds.isEmpty()) {
            // If we already have all the recommendations, we sort them and emit a Content state
            _lastSeenRecommendations.emit(
                Content(
                    getRecommendation(
                        currentItems.sortedLike(storedIds) { it.offer.id }
                    )
                )
            )
        } else {

            // We set up a loading state before the request
            _lastSeenRecommendations.emit(
                Loading(
                    getRecommendation(currentItems)
                )
            )
            // Any exception from the request or mapping is caught here and becomes an Error state.
            runCatching {
                // Fetched items come before current ones, the list is cut to 12, duplicates drop
                // later copies, then it is ordered like the stored ids: fetched [b] plus current
                // [a, c] with stored [b, a, c] gives [b, a, c].
                marketplaceApi
                    .getLastSeenProducts(missingIds)
                    .let { recommendationMapper.toRecommendationList(it) }
                    .plus(currentItems)
                    .take(MAX_ITEMS)
                    .distinctBy { it.offer.id }
                    .sortedLike(storedIds) { it.offer.id }
            }.onSuccess {
                _lastSeenRecommendations.emit(Content(getRecommendation(it)))
            }.onFailure {
                // The Error state carries no recommendation, so the items shown earlier are not
                // kept in it.
                _lastSeenRecommendations.emit(Error(null, it))
            }
        }
    }

    override fun clear() {
        // The empty state is emitted before the stored ids are wiped.
        coroutineScope.launch {
            _lastSeenRecommendations.emit(Content(getRecommendation(emptyList())))
            // Inside launch, a plain this would be the coroutine scope, so the repository is named
            // to get the shared lock.
            synchronized(this@LastSeenRecommendationsRepositoryImpl) {
                lastSeenProductsEntity.value.run {
                    offerIds = emptyList()
                    save()
                }
            }
        }
    }

    override fun put(offerId: String) {
        // With marketing disabled, nothing is recorded.
        if (!marketingConfigManager.isMarketingEnabled) return
        val newIds = synchronized(this) {
            // The new id goes first and distinct keeps first copies, so a revisited id moves to
            // the front: [a, b, c] plus b gives [b, a, c]; take drops the oldest beyond 12.
            val ids = mutableListOf(offerId).apply {
                addAll(offerIds)
            }.distinct()
                .take(MAX_ITEMS)
            lastSeenProductsEntity.value.run {
                offerIds = ids
                save()
            }
            ids
        }
        // The ids saved under the lock are passed on, so the fetch uses that snapshot.
        coroutineScope.launch {
            if (authController.isLoggedIn()) {
                updateMutex.withLock { updateLastSeenProducts(newIds) }
            } else {
                _lastSeenRecommendations.emit(Content(getRecommendation(emptyList())))
            }
        }
    }

    override fun refresh(isLoggedIn: Boolean) {
        if (marketingConfigManager.isMarketingEnabled) {
            coroutineScope.launch {
                if (isLoggedIn) {
                    // Saved ids are read when the coroutine runs, not when refresh is called.
                    updateMutex.withLock { updateLastSeenProducts(offerIds) }
                } else {
                    _lastSeenRecommendations.emit(Content(getRecommendation(emptyList())))
                }
            }
        } else {
            // Unlike put, refresh with marketing disabled also wipes the saved ids.
            clear()
        }
    }
}
