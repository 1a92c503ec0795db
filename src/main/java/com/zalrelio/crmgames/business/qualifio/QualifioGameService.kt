/*
 * Exposes three suspend calls, one to create a game token and two to load external game and prize
 * info, each wrapped in coroutineRestCaller.invoke so callers get a Result. The two API clients
 * are built lazily from the injected factory on first use.
 */
package com.zalrelio.crmgames.business.qualifio

import com.zalrelio.crmgames.business.KlLoyaltyGameAPI
import com.zalrelio.crmgames.business.qualifio.dto.QualifioExtGameInfoResponse
import com.zalrelio.crmgames.business.qualifio.dto.QualifioGetPrizeResponse
import com.zalrelio.crmgames.business.qualifio.dto.QualifioTokenRequest
import com.zalrelio.crmgames.business.qualifio.dto.QualifioTokenResponse
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import javax.inject.Inject

/**
 * Service to request a qualifio game token and load qualifio external game and prize infos
 */
class QualifioGameService @Inject constructor(
    private val coroutineRestCaller: CoroutineRestCaller,
    private val factory: RestApiFactory
) {

    private val gameAPI: KlLoyaltyGameAPI by lazy { factory.createClientApi(KlLoyaltyGameAPI::class.java) }
    /**
     * The token call uses its own client interface, so it is built with whatever setup the factory
     * holds for QualifioGameTokenAPI.
     */
    private val qualifioCreateTokenAPI: QualifioGameTokenAPI by lazy {
        factory.createClientApi(QualifioGameTokenAPI::class.java)
    }

    suspend fun createExtGameToken(campaignId: String, credits: Int): Result<QualifioTokenResponse> =
        coroutineRestCaller.invoke {
            qualifioCreateTokenAPI.createQualifioToken(QualifioTokenRequest(campaignId, credits))
        }

    suspend fun getExtGameInfo(
        cidaasId: String,
        country: String
    ): Result<QualifioExtGameInfoResponse> =
        coroutineRestCaller.invoke {
            gameAPI.getExtGameInfo(cidaasId, country)
        }

    suspend fun getExtPrizeInfo(
        cidaasId: String,
        country: String,
        campaignId: String,
    ): Result<QualifioGetPrizeResponse> =
        coroutineRestCaller.invoke {
            // The API takes campaignId before country, unlike this method's parameter order.
            gameAPI.getExtPrizeInfo(cidaasId, campaignId, country)
        }

}
