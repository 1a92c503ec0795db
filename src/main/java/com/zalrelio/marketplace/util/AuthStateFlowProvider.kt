/*
 * Turns login and logout notifications into a cold Flow of login state. Each collector of
 * authState first gets the current state, then true on each login and false on each logout, while
 * a cancelled login emits nothing. Each collection registers its own callback and removes it when
 * that collector stops.
 */
package com.zalrelio.marketplace.util

import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.util.offerSafe
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.androidannotations.api.KotlinOpen

/**
 * Provides auth state changes as a [Flow]. Emits [Boolean] [true] [false] to indicate if the user
 * is logged in or logged out.
 */
@KotlinOpen
class AuthStateFlowProvider(
    val authController: AuthController,
    val loginNotificationProvider: LoginNotificationProvider
) {
    fun authState(): Flow<Boolean> =
        callbackFlow {
            // Sent before the callback is registered, so a collector starts with a value even if
            // no login event ever arrives.
            offerSafe(authController.isLoggedIn())

            val loginNotificationCallback = object : LoginNotificationProvider.LoginNotification {
                override fun onSuccessfulLogout() {
                    offerSafe(false)
                }

                override fun onSuccessfulLogin(userId: Int) {
                    offerSafe(true)
                }

                override fun onLoginCanceled() {
                }
            }

            loginNotificationProvider.addNotificationCallback(loginNotificationCallback)
            // Keeps the flow open until the collector cancels. Without it, callbackFlow fails once
            // the block returns, and the callback would stay registered.
            awaitClose {
                loginNotificationProvider.removeNotificationCallback(loginNotificationCallback)
            }
        }
}
