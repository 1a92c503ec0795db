/*
 * Registers KLMSSAPI with the shared networking layer by pairing the interface with a creator. The
 * creator supplies the authentication headers, base URL, JSON converter and interceptors used to
 * build its Retrofit client.
 */
package com.zalrelio.mss.networking

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import com.google.gson.GsonBuilder
import com.zalrelio.common.CoreConfig_
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.networking.model.gson.Messages
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication

import okhttp3.Interceptor

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class MSSAPIMapper @Inject constructor(
    @ApplicationContext val context: Context,
    val mssPersistenceManager: MSSPersistenceManager,
) : ApiMapper {

    /**
     * The returned Class is the key the networking layer uses to match the ApiCreator to KLMSSAPI.
     */
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(
            KLMSSAPI::class.java,
            object : ApiCreator {
                // Builds a new MSSAuthHeader on each call; since its headers are computed when
                // getHeaders runs, the token and cookie are read at request time.
                override fun getAuthType(): Authentication? =
                    MSSAuthHeader(context = context, mssPersistenceManager = mssPersistenceManager)
                // Read from the CoreConfig_ instance on every call rather than captured once.
                override fun getBaseUrl(): String =
                    CoreConfig_.getInstance_(context).selfScanningBaseUrl
                // Registers the custom deserializer for Messages, so wherever Messages appears in
                // a response it is parsed by that adapter and not by Gson's reflection.
                override fun getConverterFactory(): Converter.Factory = GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapter(Messages::class.java, Messages.customDeserializer).create(),
                )
                // No interceptors of its own; headers come only through getAuthType.
                override fun getInterceptors(): List<Interceptor> = emptyList()
                override fun getTypeAdapter(): Nothing? = null
            },
        )
    }

}
