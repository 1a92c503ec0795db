/*
 * Registers the profile API interface together with a creator that gives the network layer its
 * base URL and headers. The creator adds no interceptors, converter factory or type adapters.
 * Every value is read from the core configuration and the bearer controller, both looked up
 * through the held context.
 */
package com.zalrelio.umbrella.loading.datasources.network

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasAuthProvider
import okhttp3.Interceptor
import retrofit2.Converter

class UmbrellaProfileApiMapper(val context: Context) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> {
            return Pair(UmbrellaProfileApi::class.java, object : ApiCreator {
                override fun getInterceptors(): List<Interceptor> = emptyList()

                override fun getBaseUrl(): String =
                    CoreConfig_.getInstance_(context).userBaseUrl

                // A new header object is built on each call, so it carries the token held by the
                // bearer controller at that moment. A missing token becomes an empty string rather
                // than null.
                override fun getAuthType(): Authentication? = UmbrellaAuthHeader(
                        bearerToken = AuthBearerController_.getInstance_(context)
                            .getTokenAsBearer(CidaasAuthProvider::class.java) ?: "",
                        clientId = CoreConfig_.getInstance_(context).cidaasClientId,
                        appPlattform = "Android",
                        appVersion = CoreConfig_.getInstance_(context).appVersionName
                    )

                // Null here and below means this API supplies no converter factory or type
                // adapters of its own.
                override fun getConverterFactory(): Converter.Factory? = null

                override fun getTypeAdapter(): List<TypeAdapter>? = null

            })
        }
}
