/*
 * Maps between Cidaas client-ID types and the client-ID strings that are configured. The first
 * method infers the type from the client ID inside the stored token. The second method resolves a
 * type back to an ID string. Both read the base client ID from CoreConfig and the loyalty or
 * e-mobility IDs from the home-store country configuration. That configuration is obtained lazily
 * through CoreFacade, so a null facade or missing entries simply make the base ID the result.
 */
package com.zalrelio.common.auth

import android.app.Application
import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.ui.facade.CidaasClientIDType
import zalrelio.com.accountkit.oauth.tokenparser.TokenParser
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class CidaasClientIdHelper {
    @RootContext
    internal lateinit var context: Context

    @Bean
    internal lateinit var coreConfig: CoreConfig

    @Bean
    internal lateinit var tokenParser: TokenParser

    private val countryConfigManagerFacade: CountryConfigManagerFacade? by lazy {
        CoreFacade_.getInstance_(context).countryConfigManagerFacade
    }

    private val cidaasTokenManager: CidaasTokenManager by lazy {
        // Requires the root context to be the Application; otherwise the cast throws on first use.
        CidaasTokenManager.getInstance(context as Application)
    }

    /**
     * The chain catches failures at every step, so a token error, a parse error or a bad cast all
     * give BasicClientID.
     */
    suspend fun getClientIdFromToken(): CidaasClientIDType {
        return runCatching {
            cidaasTokenManager.getToken().getOrNull()
        }.mapCatching { idToken ->
            tokenParser.parseClientId(idToken)
        }.mapCatching { clientIdFromToken ->
            if (clientIdFromToken == coreConfig.cidaasClientId) {
                CidaasClientIDType.BasicClientID
            } else if (clientIdFromToken == countryConfigManagerFacade?.countryConfigForHomeStore?.emobility?.clientIDs?.android) {
                CidaasClientIDType.EmobilityClientID
            } else {
                CidaasClientIDType.BasicClientID
            }
        }.getOrDefault(CidaasClientIDType.BasicClientID)
    }

    fun getCidaasClientId(clientIDType: CidaasClientIDType): String {
        // The base ID is the default, so loyalty or e-mobility fall back to it when the country
        // configuration has no Android ID for them.
        var clientId = coreConfig.cidaasClientId
        when (clientIDType) {
            CidaasClientIDType.BasicClientID -> {
                clientId = coreConfig.cidaasClientId
            }
            CidaasClientIDType.LoyaltyClientID -> {
                countryConfigManagerFacade?.countryConfigForHomeStore?.loyalty?.clientIDs?.android?.let {
                    clientId = it
                }
            }
            CidaasClientIDType.EmobilityClientID -> {
                countryConfigManagerFacade?.countryConfigForHomeStore?.emobility?.clientIDs?.android?.let {
                    clientId = it
                }
            }
        }
        return clientId
    }
}
