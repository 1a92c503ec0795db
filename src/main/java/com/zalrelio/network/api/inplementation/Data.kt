/*
 * Maps the KlDataApi service interface to an ApiCreator that uses the service base URL and Basic
 * authentication, with no type adapters or converter factory.
 */
package com.zalrelio.network.api.inplementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.services.KlDataApi
import retrofit2.Converter

/**
 * Configuration for data api.
 */
open class Data(open val context: Context) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(KlDataApi::class.java, object : ApiCreator {

            override fun getBaseUrl(): String = CoreConfig_.getInstance_(context).serviceBaseUrl

            // this@Data passes the enclosing Data rather than the anonymous ApiCreator. The
            // credentials are then read through that Data's context, including an overridden one.
            override fun getAuthType(): Authentication = DataBasicAuthentication(this@Data)

            override fun getTypeAdapter(): MutableList<TypeAdapter>? = null

            override fun getConverterFactory(): Converter.Factory? = null
        })
    }
}
