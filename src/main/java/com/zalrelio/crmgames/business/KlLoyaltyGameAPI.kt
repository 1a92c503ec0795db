/*
 * Retrofit interface for the gamification backend, where each suspend function maps one HTTP call.
 * The cidaasId and country go into the path or the query string, and request bodies and responses
 * are bound to the DTO types. Daily-surprise info and prize assignment use unversioned paths,
 * while game rules and play events go through /api/v1. The two external-game calls take their
 * country as a query parameter instead.
 */
package com.zalrelio.crmgames.business

import com.zalrelio.crmgames.business.dailysurprises.dto.AssignPrizeRequest
import com.zalrelio.crmgames.business.dailysurprises.dto.DailySurpriseDefinition
import com.zalrelio.crmgames.business.dailysurprises.dto.DailySurpriseResponse
import com.zalrelio.crmgames.business.qualifio.dto.QualifioExtGameInfoResponse
import com.zalrelio.crmgames.business.qualifio.dto.QualifioGetPrizeResponse
import com.zalrelio.crmgames.business.restmodel.GameRules
import com.zalrelio.crmgames.business.restmodel.SpinBody
import com.zalrelio.crmgames.business.restmodel.SpinResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface KlLoyaltyGameAPI {

    /**
     * Same path as getGameInfo but without the v1 prefix, and the response is read as
     * DailySurpriseDefinition instead of GameRules.
     */
    @GET("/api/customers/{cidaasId}/gamification/{country}")
    suspend fun getDailySurprisesInfo(@Path("cidaasId") cidaasId: String?, @Path("country") country: String?): DailySurpriseDefinition

    @GET("/api/v1/customers/{cidaasId}/gamification/{country}")
    suspend fun getGameInfo(@Path("cidaasId") cidaasId: String?, @Path("country") country: String?): GameRules

    @POST("/api/customers/{cidaasId}/gamification/prizes/assign")
    suspend fun assign(@Path("cidaasId") cidaasId: String?, @Body body: AssignPrizeRequest):
            DailySurpriseResponse

    @POST("/api/v1/customers/{cidaasId}/gamification/events")
    suspend fun play(@Path("cidaasId") cidaasId: String?, @Body body: SpinBody?): SpinResponse

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null
     * extCampaignId or country drops extcampaignid or countrycode.
     */
    @GET("/api/customers/{cidaasId}/extgamification/getlatestprize")
    suspend fun getExtPrizeInfo(@Path("cidaasId") cidaasId: String?,
                                @Query("extcampaignid") extCampaignId: String?,
                                @Query("countrycode") country: String?): QualifioGetPrizeResponse

    /**
     * version defaults to "v1" and is sent as a query parameter, not in the path. Unlike the other
     * calls, both ids are non-null here, and the country key is spelled countryCode rather than
     * countrycode.
     */
    @GET("/api/customers/{cidaasId}/extgamification")
    suspend fun getExtGameInfo(@Path("cidaasId") cidaasId: String, @Query("countryCode") country: String, @Query("version") version:String="v1"): QualifioExtGameInfoResponse
}
