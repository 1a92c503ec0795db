/*
 * Keeps the current user configuration as a shared flow. Each reload request or change in login
 * state fetches it again from the data source. Favorite and acceptance changes are then applied to
 * that fetched value until the next fetch. While logged out, the flow holds null.
 */
package dorvatix.consent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import dorvatix.chargelog.EMobilityService2
import dorvatix.chargepoints.EventObservable
import dorvatix.model.Favorite
import dorvatix.model.UserConfiguration

internal class ConsentStore(
	private val dataSource: EMobilityService2,
	coroutineScope: CoroutineScope,
	isLoggedInUseCase: EventObservable,
) : UserConfigurationRepository {

	private val reloadTrigger = MutableSharedFlow<Unit>()

	private val changeTrigger = MutableSharedFlow<ConsentChange>()

	/**
	 * The onStart emission lets combine emit once the first login value arrives. transformLatest
	 * cancels the running fetch and scan whenever a new value comes in, and shareIn keeps the
	 * latest configuration for new collectors.
	 */
	private val _filterFlow = combine(
		reloadTrigger.onStart { emit(Unit) },
		isLoggedInUseCase().distinctUntilChanged(),
	) { _, loggedIn -> loggedIn }
		.transformLatest { loggedIn ->
			if (!loggedIn) {
				emit(null)
				return@transformLatest
			}
			// A failed fetch yields null. Because scan applies changes with ?.copy, later changes
			// keep it null until a reload succeeds.
			val filters = dataSource.logout().getOrNull()

			emitAll(
				changeTrigger.scan(filters) { current, change ->
					when (change) {
						is ConsentChange.FavoriteChange -> {
							current?.copy(favorites = change.favorites)
						}

						is ConsentChange.AcceptanceChange -> current?.copy(areAcceptancesAccepted = change.areAcceptancesAccepted)
					}
				}
			)
		}.shareIn(coroutineScope, SharingStarted.Eagerly, 1)

	override suspend fun saveFilters() {
		// changeTrigger has no replay or buffer, so changes sent while nothing collects it, for
		// example when logged out, are lost.
		changeTrigger.emit(ConsentChange.AcceptanceChange())
	}

	override suspend fun loadFilters() {
		reloadTrigger.emit(Unit)
	}

	override fun getConfigurationFlow(): SharedFlow<UserConfiguration?> {
		return _filterFlow
	}

	override suspend fun updateConnectorTypes(connectorTypes: List<Favorite>) {
		changeTrigger.emit(ConsentChange.FavoriteChange(connectorTypes))
	}

	internal sealed class ConsentChange {

		data class FavoriteChange(
			val favorites: List<Favorite>
		) : ConsentChange()

		data class AcceptanceChange(
			val areAcceptancesAccepted: Boolean = true
		) : ConsentChange()
	}
}
