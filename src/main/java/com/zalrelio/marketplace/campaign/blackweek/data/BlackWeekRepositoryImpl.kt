/*
 * Loads the campaign timer in the background and publishes two state flows: whether the campaign
 * is active and which event is running. updateBlackWeekTimer returns at once if a timer is already
 * cached. Otherwise it launches on the external scope with the IO dispatcher. When isDebug is set
 * it stores a fixed timer; otherwise it calls the API and maps the response with the mapper.
 * Request or mapping failures are sent to the remote logger and leave the flows at false and null
 * with the cache empty, so a later call tries again.
 */
package com.zalrelio.marketplace.campaign.blackweek.data

import com.zalrelio.marketplace.api.blackweek.BlackWeekEventType
import com.zalrelio.marketplace.campaign.blackweek.domain.BlackWeekRepository
import com.zalrelio.marketplace.campaign.blackweek.domain.model.BlackWeekTimer
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.ScopeProvider
import com.zalrelio.util.logging.RemoteLogger
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class BlackWeekRepositoryImpl(
    private val marketplaceApi: MarketplaceApi,
    private val remoteLogger: RemoteLogger,
    private val externalScope: CoroutineScope = ScopeProvider.applicationScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val blackWeekTimerResponseMapper: BlackWeekTimerResponseMapper,
    private val isDebug: Boolean = false
) : BlackWeekRepository {
    // Once loaded, the timer is kept and not requested again.
    private var blackWeekTimer: BlackWeekTimer? = null

    /**
     * Starts false and changes only after a timer is loaded, so observers see this default until
     * then.
     */
    private var _isBlackWeekActive = MutableStateFlow(false)
    override val isBlackWeekActive: StateFlow<Boolean> = _isBlackWeekActive.asStateFlow()
    private var _blackWeekEventType = MutableStateFlow<BlackWeekEventType?>(null)
    override val blackWeekEventType: StateFlow<BlackWeekEventType?> =
        _blackWeekEventType.asStateFlow()

    override fun updateBlackWeekTimer() {
        if (blackWeekTimer != null) return
        // The work runs on the external scope, by default the application scope, so it is not
        // cancelled along with the caller.
        externalScope.launch(ioDispatcher) {
            if (isDebug) {
                // Debug: black week active
                val timer = BlackWeekTimer(
                    OffsetDateTime.now().plusDays(5),
                    500000L,
                    OffsetDateTime.now().minusDays(2),
                    -100000L,
                    true,
                    BlackWeekEventType.BLACK_FRIDAY
                )
                // The cache is set before emitting, in the same order as the network path.
                blackWeekTimer = timer
                _isBlackWeekActive.emit(timer.isBlackWeekActive)
                _blackWeekEventType.emit(timer.eventType)
                return@launch
            }

            val response = runCatching { marketplaceApi.getBlackFridayTimer() }

            // The outer fold handles a failed request and the inner fold handles a failed mapping;
            // both only log.
            response.fold(
                onSuccess = {
                    val model = blackWeekTimerResponseMapper.runCatching { toDomain(it) }
                    model.fold(
                        onSuccess = { timer ->
                            blackWeekTimer = timer
                            _isBlackWeekActive.emit(timer.isBlackWeekActive)
                            _blackWeekEventType.emit(timer.eventType)
                        },
                        onFailure = {
                            remoteLogger.logException(it)
                        }
                    )
                },
                onFailure = { remoteLogger.logException(it) }
            )
        }
    }
}
