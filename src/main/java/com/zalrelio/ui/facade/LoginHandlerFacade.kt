package com.zalrelio.ui.facade

import android.content.Context
import android.content.Intent

/**
 * Runs the login flow of the identity provider; the app hands its handler to UiFacade.
 */
interface LoginHandlerFacade {

    fun getLoginIntent(context: Context): Intent

    /**
     * Exchanges the authorization code carried by the redirect URL for tokens.
     */
    fun handleDeepLink(deepLinkUrl: String?)

    fun launchInitialUrl(
        viewType: ViewType? = null,
        useCase: UseCase? = null,
        callback: LoginCallback? = null,
        clientIDType: CidaasClientIDType = CidaasClientIDType.BasicClientID
    )

    fun launchSessionExpiredUrl(email: String?, phoneNumber: String?)

    fun onNewIntent(intent: Intent)
}
