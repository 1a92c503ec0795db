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

/**
 * Factory for auth dependencies; it only wires arguments and holds no state.
 */
class AuthModule {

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
        // Logout accepts a null push manager, but login requires one.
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

    fun provideLoginWorker(
        authController: AuthController,
        klPushManager: KlPushManager,
        accountData: AccountData
    ): LoginWorker {
        return LoginWorker(authController, klPushManager, accountData)
    }

    fun provideLoginHandler(context: Context): LoginHandler {
        // Goes through the AndroidAnnotations-generated accessor, so the instance follows the
        // @EBean scope of LoginHandler.
        return LoginHandler_.getInstance_(context)
    }

    fun provideLoginNotificationProvider(context: Context): LoginNotificationProvider {
        return LoginNotificationProvider_.getInstance_(context)
    }

    fun provideAuthErrorObserver(context: Context): AuthErrorObserver {
        return AuthErrorObserver_.getInstance_(context)
    }
}
