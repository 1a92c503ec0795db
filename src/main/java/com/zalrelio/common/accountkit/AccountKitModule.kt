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

/**
 * Every provider delegates creation to another class. Whether calls share one instance depends on
 * those classes, not on this module.
 */
class AccountKitModule {

    fun providePinnedOkHttpClientFactory(context: Context): PinnedOkHttpClientFactory = PinnedOkHttpClientFactory_.getInstance_(context)

    fun provideCidaasTokenVerifier(context: Context): CidaasTokenVerifier = CidaasTokenVerifier_.getInstance_(context)

    fun provideAuthController(context: Context): AuthController = AuthController_.getInstance_(context)

    fun provideAuthGeneralConfig(context: Context): AuthGeneralConfig = AuthGeneralConfig_.getInstance_(context)

    fun provideCidaasConfig(context: Context): CidaasConfig = CidaasConfig_.getInstance_(context)

    /**
     * The context is cast to Application, so passing an Activity or any other non-Application
     * context throws ClassCastException.
     */
    fun provideCidaasTokenManager(context: Context): CidaasTokenManager = CidaasTokenManager.getInstance(context as Application)
}
