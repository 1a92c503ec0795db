/*
 * Thin adapter that runs each KlLoyaltyGameAPI call through CoroutineRestCaller, so the repository
 * receives a Result rather than a raw response.
 */
package com.zalrelio.crmgames.business.dailysurprises

import com.zalrelio.crmgames.business.KlLoyaltyGameAPI
import com.zalrelio.crmgames.business.dailysurprises.dto.AssignPrizeRequest
import com.zalrelio.crmgames.business.dailysurprises.dto.DailySurpriseDefinition
import com.zalrelio.crmgames.business.dailysurprises.dto.DailySurpriseResponse
import com.zalrelio.network.rest.CoroutineRestCaller

class DailySurprisesService(
    private val coroutineRestCaller: CoroutineRestCaller,
    private val gameAPI: KlLoyaltyGameAPI,
) {
    /**
     * The accountData parameter carries the user id string from the repository and is passed as
     * the first API argument.
     */
    suspend fun assign(accountData: String, body: AssignPrizeRequest): Result<DailySurpriseResponse> =
        coroutineRestCaller { gameAPI.assign(accountData, body) }

    suspend fun getDailySurprisesInfo(accountData: String, country: String?): Result<DailySurpriseDefinition> =
        coroutineRestCaller { gameAPI.getDailySurprisesInfo(accountData, country) }
}
