/*
 * Registers CidaasApi with the shared API factory. It pairs the interface class with an ApiCreator
 * that supplies the base URL, the serialization hooks and the authentication.
 */
package com.zalrelio.marketplace.consent.network

import android.content.Context
import com.zalrelio.marketplace.consent.network.auth.BearerAuthHeader
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig_
import retrofit2.Converter

class CidaasApiMapper(private val context: Context) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(CidaasApi::class.java, object : ApiCreator {
            override fun getBaseUrl(): String {
                // Read from the config singleton on every call, so the URL follows the current
                // config value.
                return CidaasConfig_.getInstance_(context).cidaasUrl
            }

            // Null here and in getTypeAdapter adds no custom converter or adapters for this API.
            override fun getConverterFactory(): Converter.Factory? = null

            override fun getTypeAdapter(): List<TypeAdapter>? = null

            // Builds a new BearerAuthHeader on each call, and that header resolves its token only
            // when the headers are requested.
            override fun getAuthType(): Authentication = BearerAuthHeader(context)
        })
    }
}
