package com.zalrelio.xtra.data.auth

import zalrelio.com.accountkit.oauth.AuthController
import javax.inject.Inject

/**
 * Utility class to guard authentication-sensitive logic.
 * Checks if the user is currently logged in; any failure counts as logged out.
 */
class XtraAuthGuard @Inject constructor(private val authController: AuthController) {
    /**
     * Catching Throwable means even an Error from the controller yields false instead of reaching
     * the caller.
     */
    fun isLoggedIn(): Boolean = try {
        authController.isLoggedIn()
    } catch (t: Throwable) {
        false
    }
}
