/*
 * Registers how ShoppingListV2Api is built: getPair links the interface class to an ApiCreator.
 * That creator supplies the authentication headers and the base URL, and adds no interceptors,
 * converter factory or type adapters. The headers are assembled again on every getAuthType call,
 * so each call reads the current bearer token and config values.
 */
package com.zalrelio.shoppinglist.api

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import okhttp3.Interceptor
import retrofit2.Converter

class ShoppingListV2ApiMapper(
    val context: Context,
    private val coreConfig: CoreConfig,
) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> = Pair(
        ShoppingListV2Api::class.java,
        object : ApiCreator {
            override fun getAuthType(): Authentication {
                val tokenBearerProvider = AuthBearerController_.getInstance_(context)
                // The token comes from the CIDAAS provider. If there is no token, an empty
                // Authorization value is sent instead of leaving the header out. Client id and app
                // version are read through CoreConfig_.getInstance_, not through the injected
                // coreConfig, which only supplies the base URL.
                return ShoppingListV2AuthHeader(
                    tokenBearerProvider.getTokenAsBearer(CidaasProvider::class.java) ?: "",
                    CoreConfig_.getInstance_(context).cidaasClientId,
                    "Android",
                    CoreConfig_.getInstance_(context).appVersionName
                )
            }

            override fun getInterceptors(): List<Interceptor> {
                return emptyList()
            }

            override fun getBaseUrl(): String {
                return coreConfig.userBaseUrl
            }

            // Returning null here adds no converter factory or type adapters of its own.
            override fun getConverterFactory(): Converter.Factory? = null
            override fun getTypeAdapter(): MutableList<TypeAdapter>? = null
        }
    )
}
