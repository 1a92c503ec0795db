/*
 * Registers KlPersonalisedOfferApi with the network layer by pairing the interface class with an
 * ApiCreator. The creator supplies the base URL, the auth headers and empty converter and
 * interceptor settings. The auth headers are rebuilt on every getAuthType call, so a newer stored
 * token is picked up.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.mapper

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.zalrelio.offer.personalisedOffer.api.KlPersonalisedOfferApi
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import okhttp3.Interceptor
import retrofit2.Converter

class PersonalisedOfferApiMapper(
    val context: Context,
    private val coreConfig: CoreConfig
) : ApiMapper {
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(
            KlPersonalisedOfferApi::class.java,
            object : ApiCreator {
                // Both return null, so this API adds no converter factory or type adapters of its
                // own.
                override fun getConverterFactory(): Converter.Factory? = null
                override fun getTypeAdapter(): List<TypeAdapter>? = null

                override fun getAuthType(): Authentication {
                    // If there is no Cidaas token, the empty string is used, so the Authorization
                    // header is still sent but is empty.
                    val token =
                        AuthBearerController_.getInstance_(context)
                            .getTokenAsBearer(CidaasProvider::class.java) ?: ""
                    // The client id and app version come from the CoreConfig_ instance, while the
                    // base URL comes from the injected coreConfig.
                    return PersonalisedOfferAuthHeader(
                        clientId = CoreConfig_.getInstance_(context).cidaasClientId,
                        appPlattform = "Android",
                        appVersion = CoreConfig_.getInstance_(context).appVersionName,
                        bearerToken = token
                    )
                }

                // The host is the user base URL, and the endpoint path is added to it.
                override fun getBaseUrl(): String = coreConfig.userBaseUrl

                // An empty list, so no extra OkHttp interceptors are added for this API.
                override fun getInterceptors(): List<Interceptor> = listOf()
            }
        )
    }
}
