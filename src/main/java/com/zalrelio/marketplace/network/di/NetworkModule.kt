/*
 * Supplies app-wide network objects from the singleton Hilt component: REST client interfaces
 * built by RestApiFactory_ from the application context, a Gson instance, and a header interceptor
 * chain. Requesting MarketplaceMapper pulls in MPHeadersInterceptor, which in turn pulls in
 * AppendHmacToCookiesUseCase, so Dagger builds that chain in dependency order. Only the
 * MarketplaceApi binding is scoped, so every other provider builds a new object on each injection.
 */
package com.zalrelio.marketplace.network.di

import android.content.ContentResolver
import android.content.Context
import android.webkit.CookieManager

import com.google.gson.Gson
import com.zalrelio.common.account.UserInfoApi
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.consent.network.CidaasApi
import com.zalrelio.marketplace.network.implementation.MPHeadersInterceptor
import com.zalrelio.marketplace.network.implementation.MarketplaceMapper
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.util.hmac.HMACGenerator
import com.zalrelio.marketplace.web.UserAgentBuilder
import com.zalrelio.network.api.base.CidaasApiMapper
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase

import java.util.Locale

import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    fun provideMarketplaceMapper(
        @ApplicationContext context: Context,
        getBuildFlavorUseCase: GetBuildFlavorUseCase,
        interceptor: MPHeadersInterceptor
    ): MarketplaceMapper {
        return MarketplaceMapper(context, getBuildFlavorUseCase, interceptor)
    }

    @Provides
    @Singleton
    fun provideMarketplaceApi(@ApplicationContext context: Context): MarketplaceApi {
        return RestApiFactory_.getInstance_(context).createClientApi(MarketplaceApi::class.java)
    }

    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    /**
     * Unlike MarketplaceApi, this binding is unscoped, so the factory is called again on each
     * injection.
     */
    @Provides
    fun provideUserInfoApi(@ApplicationContext context: Context): UserInfoApi {
        return RestApiFactory_.getInstance_(context).createClientApi(UserInfoApi::class.java)
    }

    @Provides
    fun provideCidaasApi(@ApplicationContext context: Context): CidaasApi =
        RestApiFactory_.getInstance_(context).createClientApi(CidaasApi::class.java)

    /**
     * The mapper receives the UserInfoApi class token along with the config and the application
     * context.
     */
    @Provides
    fun provideCidaasApiMapper(cidaasConfig: CidaasConfig, @ApplicationContext context: Context): CidaasApiMapper {
        return CidaasApiMapper(cidaasConfig, UserInfoApi::class.java, context)
    }

    /**
     * Locale.getDefault() is read when the interceptor is built, so a later locale change only
     * reaches interceptors created after it.
     */
    @Provides
    fun provideHMACInterceptor(
        appendHmacToCookiesUseCase: AppendHmacToCookiesUseCase,
        userAgentBuilder: UserAgentBuilder,
        contentResolver: ContentResolver,
        settingsWrapper: SettingsWrapper
    ): MPHeadersInterceptor {
        return MPHeadersInterceptor(
            appendHmacToCookiesUseCase, userAgentBuilder, Locale.getDefault(), contentResolver, settingsWrapper
        )
    }

    /**
     * Takes the content resolver from the application context rather than from the graph, and
     * passes SettingsWrapper itself as an object reference instead of an injected instance.
     */
    @Provides
    fun provideAppendHmacToUrlUseCase(
        @ApplicationContext context: Context,
        hmacGenerator: HMACGenerator,
        cookieManager: CookieManager,
        getBaseWebUrlUseCase: GetBaseWebUrlUseCase
    ): AppendHmacToCookiesUseCase {
        return AppendHmacToCookiesUseCase(
            hmacGenerator, cookieManager, context.contentResolver, SettingsWrapper, getBaseWebUrlUseCase
        )
    }
}
