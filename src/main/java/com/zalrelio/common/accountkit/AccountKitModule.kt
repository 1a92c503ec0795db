/*
 * Gives Hilt the accountkit's auth objects, each built from the application context. Every
 * provider hands off to a static factory: the getInstance_ methods of the classes whose names end
 * in an underscore, DefaultOAuthManager.getInstance, or CidaasTokenManager.getInstance. No
 * provider carries a scope annotation, so Hilt calls the method again on each injection. Whether
 * callers share one instance therefore depends on those factories.
 */
package com.zalrelio.common.accountkit

import android.app.Application
import android.content.Context

import zalrelio.com.accountkit.AuthGeneralConfig
import zalrelio.com.accountkit.AuthGeneralConfig_
import zalrelio.com.accountkit.PinnedOkHttpClientFactory
import zalrelio.com.accountkit.PinnedOkHttpClientFactory_
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig_
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasTokenVerifier
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasTokenVerifier_
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.OAuthManager

/**
 * Installing the module in SingletonComponent lets child Hilt components see these bindings as
 * well.
 */
@Module
@InstallIn(SingletonComponent::class)
class AccountKitModule {

    @Provides
    fun providePinnedOkHttpClientFactory(@ApplicationContext context: Context): PinnedOkHttpClientFactory = PinnedOkHttpClientFactory_.getInstance_(context)

    @Provides
    fun provideCidaasTokenVerifier(@ApplicationContext context: Context): CidaasTokenVerifier = CidaasTokenVerifier_.getInstance_(context)

    /**
     * The token manager the screens and view models take as OAuthManager: the accountkit's one instance.
     */
    @Provides
    fun provideOAuthManager(@ApplicationContext context: Context): OAuthManager = DefaultOAuthManager.getInstance(context)

    @Provides
    fun provideAuthController(@ApplicationContext context: Context): AuthController = AuthController_.getInstance_(context)

    @Provides
    fun provideAuthGeneralConfig(@ApplicationContext context: Context): AuthGeneralConfig = AuthGeneralConfig_.getInstance_(context)

    @Provides
    fun provideCidaasConfig(@ApplicationContext context: Context): CidaasConfig = CidaasConfig_.getInstance_(context)

    /**
     * The token manager needs an Application, not just a Context, so the injected application
     * context is cast. That cast throws if the context is any other kind of Context.
     */
    @Provides
    fun provideCidaasTokenManager(@ApplicationContext context: Context): CidaasTokenManager = CidaasTokenManager.getInstance(context as Application)
}
