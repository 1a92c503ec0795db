/*
 * Holds the current user configuration as a flow that starts eagerly and replays the latest value
 * to new collectors. Refresh requests and login changes restart a pipeline. It emits null while
 * the user is logged out, or fetches the profile and then applies local favorite and acceptance
 * changes to it. The update methods only emit change events and never call the data source.
 */
package dorvatix.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import dorvatix.chargelog.EMobilityService2
import dorvatix.usecase.DataFlowSource

class UserConfigStore(
    private val dataSource: EMobilityService2,
    scope: CoroutineScope,
    isLoggedInUseCase: DataFlowSource
): UserConfigSource {
    private val refreshRequests = MutableSharedFlow<Unit>()
    /**
     * With no replay, a change emitted while no scan is subscribed, such as during a profile
     * fetch, is dropped.
     */
    private val configChanges = MutableSharedFlow<ConfigChange>()
    private sealed class ConfigChange {
        data class FavoriteChange(val favorites: List<String>) : ConfigChange()
        data class AcceptanceChange(val areAcceptancesAccepted: Boolean = true) : ConfigChange()
    }

    // Refetches the profile on every refresh or login change and applies local changes on top of it
    override val state = refreshRequests.onStart { emit(Unit) }
        .combine(isLoggedInUseCase().distinctUntilChanged()) {_, isLoggedIn -> isLoggedIn}
        .transformLatest { isLoggedIn ->
            if (!isLoggedIn) {
                emit(null)
            } else {
                // A failed fetch gives null, and every later change keeps it null because copy is
                // only called on a non-null configuration.
                val fetchedProfile = dataSource.getProfile().getOrNull()
                // The scan emits the fetched profile first, then one updated configuration per
                // change. A new refresh or login value cancels it, and the next fetch replaces the
                // changes applied so far.
                emitAll(configChanges.scan(fetchedProfile) { configuration, change ->
                    when(change) {
                        is ConfigChange.AcceptanceChange -> configuration?.copy(areAcceptancesAccepted = change.areAcceptancesAccepted)
                        is ConfigChange.FavoriteChange -> configuration?.copy(favorites = change.favorites)
                    }
                })
            }
        }.shareIn(scope, SharingStarted.Eagerly, 1)

    override suspend fun updateFavorites(favorites: List<String>) {
        configChanges.emit(ConfigChange.FavoriteChange(favorites))
    }

    override suspend fun refresh() {
        refreshRequests.emit(Unit)
    }

    override suspend fun updateAcceptances() {
        // This always sets the flag to true; nothing here clears it.
        configChanges.emit(ConfigChange.AcceptanceChange(true))
    }
}
