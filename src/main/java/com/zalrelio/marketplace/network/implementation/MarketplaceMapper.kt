/*
 * Describes how MarketplaceApi is built: getPair maps the API class to an ApiCreator. That creator
 * supplies the base URL from CoreConfig_, a SessionIdHeader for authentication and the interceptor
 * list. The authentication object and the interceptors are created anew on each call, and each is
 * wired to the same session holder, zip code persister, store-country use case and header creator.
 */
package com.zalrelio.marketplace.network.implementation

import android.app.Application
import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.util.HeaderCreator
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.rest.BearerAuthInterceptor
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import okhttp3.Interceptor
import retrofit2.Converter

open class MarketplaceMapper(
    private val context: Context,
    private val flavorUseCase: GetBuildFlavorUseCase,
    private val MPHeadersInterceptor: MPHeadersInterceptor,
) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> =
        MarketplaceApi::class.java to object : ApiCreator {
            // The URL is read from the config instance on each call, not stored.
            override fun getBaseUrl(): String =
                CoreConfig_.getInstance_(context).mpBaseUrl
            // SessionIdHeader sends the stored session cookie, whereas the anonymous interceptor
            // acts only while consent is missing.
            override fun getAuthType(): Authentication =
                SessionIdHeader(
                    SessionStateHolder.getInstance(),
                    ZipCodePersister,
                    GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy),
                    HeaderCreator,
                )

            override fun getConverterFactory(): Converter.Factory? = null

            // listOfNotNull drops the staging entry on PR builds, leaving three interceptors.
            // context must be an Application because of the cast for the token manager; otherwise
            // a ClassCastException is thrown.
            override fun getInterceptors(): List<Interceptor> =
                listOfNotNull(
                    BearerAuthInterceptor(
                        context,
                        CidaasTokenManager.getInstance(context as Application),
                    ),
                    AnonymousSessionHeaderInterceptor(
                        SessionStateHolder.getInstance(),
                        ZipCodePersister,
                        GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy),
                        HeaderCreator,
                    ),
                    MPHeadersInterceptor,
                    if (flavorUseCase.invoke() != BuildFlavor.PR) MPStagingHeaderInterceptor() else null,
                )

            override fun getTypeAdapter(): List<TypeAdapter>? = null
        }
}
