/*
 * A Hilt module in the singleton component that makes the auth helpers available for injection.
 * LogoutWorker and LoginWorker are built directly from their injected collaborators, and
 * KlPushManager is accepted as nullable. The other three providers connect AndroidAnnotations
 * beans to Hilt. They call each bean's generated getInstance_ with the application context, so
 * those beans get their own injections from AndroidAnnotations rather than from Hilt. None of the
 * provider methods carries a scope annotation, so Hilt calls them again for every injection point.
 * Each call creates a new worker instance, and the bean providers return whatever getInstance_
 * gives back.
 */
package com.zalrelio.common.auth

import android.content.Context
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.MSSDeleteBasketFacade
import com.zalrelio.common.kscandz.ResetKScanDZUseCaseI
import com.zalrelio.common.pushnotification.KlPushManager
import com.zalrelio.ui.auth.WebViewConfigurator
import zalrelio.com.accountkit.oauth.AuthController
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class AuthModule {

    @Provides
    fun provideLogoutWorker(
        coreFacade: CoreFacade,
        authController: AuthController,
        mssDeleteBasketFacade: MSSDeleteBasketFacade,
        webViewConfigurator: WebViewConfigurator,
        resetKScanDZUseCaseI: ResetKScanDZUseCaseI,
        cidaasTokenManager: CidaasTokenManager,
        klPushManager: KlPushManager?,
        accountData: AccountData,
        userInfoRepository: UserInfoRepository
    ): LogoutWorker {
        return LogoutWorker(
            coreFacade,
            authController,
            mssDeleteBasketFacade,
            webViewConfigurator,
            resetKScanDZUseCaseI,
            cidaasTokenManager,
            klPushManager,
            accountData,
            userInfoRepository
        )
    }

    @Provides
    fun provideLoginWorker(
        authController: AuthController,
        klPushManager: KlPushManager?,
        accountData: AccountData
    ): LoginWorker {
        return LoginWorker(authController, klPushManager, accountData)
    }

    @Provides
    fun provideLoginHandler(@ApplicationContext context: Context): LoginHandler {
        return LoginHandler_.getInstance_(context)
    }

    @Provides
    fun provideLoginNotificationProvider(@ApplicationContext context: Context): LoginNotificationProvider {
        return LoginNotificationProvider_.getInstance_(context)
    }

    @Provides
    fun provideAuthErrorObserver(@ApplicationContext context: Context): AuthErrorObserver {
        // AuthErrorObserver is declared with the Singleton scope, so every injection receives the
        // same shared instance that AndroidAnnotations holds.
        return AuthErrorObserver_.getInstance_(context)
    }
}
