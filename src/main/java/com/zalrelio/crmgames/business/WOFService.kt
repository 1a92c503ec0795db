package com.zalrelio.crmgames.business

import com.zalrelio.crmgames.business.restmodel.GameRules
import com.zalrelio.crmgames.business.restmodel.SpinBody
import com.zalrelio.crmgames.business.restmodel.SpinResponse
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import javax.inject.Inject

/**
 * REST service for interaction with backend for game related stuff
 *
 * @constructor
 *
 * @param coroutineRestCaller [CoroutineRestCaller] to use
 * @param factory [RestApiFactory] to use
 */
class WOFService @Inject constructor(
    private val coroutineRestCaller: CoroutineRestCaller,
    private val factory: RestApiFactory,
) {
    /** instance of [KlLoyaltyGameAPI] lazily created to perform web requests */
    private val gameAPI: KlLoyaltyGameAPI by lazy {
        // Built on first use rather than at construction, so creating the service does no client
        // setup. The default synchronized lazy makes concurrent first calls share one instance.
        factory.createClientApi(KlLoyaltyGameAPI::class.java)
    }

    /**
     * calls [KlLoyaltyGameAPI.getGameInfo] with [coroutineRestCaller]
     *
     * @return wrapped [GameRules]
     */
    suspend fun getGameRules(
        accountData: String,
        country: String?,
    ): Result<GameRules> =
        coroutineRestCaller { gameAPI.getGameInfo(accountData, country) }

    /**
     * calls [KlLoyaltyGameAPI.play] with [coroutineRestCaller]
     *
     * @return wrapped [SpinResponse]
     */
    suspend fun play(
        accountData: String,
        body: SpinBody?,
    ): Result<SpinResponse> =
        coroutineRestCaller { gameAPI.play(accountData, body) }
}
