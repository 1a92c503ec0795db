/*
 * Holds the access token for the Cidaas provider and publishes it, with parsed claims and user
 * info, through a StateFlow. getToken only reads from the auth controller. refreshToken
 * invalidates the token and fetches a new one, and on success hands it to setToken. setToken
 * decodes the payload, saves the user id, updates user info and emits one combined wrapper.
 * Failures come back as Result values rather than being thrown.
 */
package com.zalrelio.common.accountkit

import android.app.Application
import android.util.Base64

import com.google.gson.Gson
import com.zalrelio.common.account.TokenWrapper
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.logging.RemoteLogger_

import java.io.IOException
import java.nio.charset.StandardCharsets

import javax.net.ssl.SSLException

import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.Token
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CidaasTokenManager(
    private val authController: AuthController,
    private val remoteLogger: RemoteLogger,
    private val userInfoRepository: UserInfoRepository,
    private val gson: Gson,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) {
    private val _token: MutableStateFlow<TokenWrapper?> = MutableStateFlow(null)
    val token: StateFlow<TokenWrapper?> = _token.asStateFlow()

    /**
     * Takes the second dot-separated segment of the token, maps the URL-safe characters to
     * standard Base64, decodes it and parses the JSON. For example, "a.b.c" yields "b". A token
     * with fewer than two segments fails on the index and is logged.
     */
    private fun parseTokenAndUpdateAccountData(token: String): Result<CidaasTokenResponse> {
        return runCatching {
            token
                .split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
                .replace('-', '+')
                .replace('_', '/')
        }
            .mapCatching { Base64.decode(it, Base64.DEFAULT) }
            .mapCatching { String(it, StandardCharsets.UTF_8) }
            .mapCatching { gson.fromJson(it, CidaasTokenResponse::class.java) }
            .onSuccess {
                // This runs before updateUserInfo in setToken, so the user id is saved first.
                userInfoRepository.saveUserId(it.userId)
            }
            .onFailure { remoteLogger.logException(RuntimeException(it)) }
    }

    suspend fun clearToken() {
        _token.emit(null)
    }

    /**
     * This does not emit to token. A missing login or a null token becomes a NotLoggedInException
     * failure.
     */
    suspend fun getToken(): Result<Token> = runCatching {
        withContext(coroutineContext) {
            if (!authController.isLoggedIn()) {
                remoteLogger.log("getToken called when not logged in")
                throw NotLoggedInException("Tried to get token when not logged it")
            }

            authController.getToken(CidaasProvider::class.java) ?: throw NotLoggedInException("Token null")
        }
    }

    suspend fun refreshToken(): Result<Token> = runCatching {
        withContext(coroutineContext) {
            authController.invalidateAccessToken(CidaasProvider::class.java)
            // A null token throws here, and runCatching turns it into a failure.
            authController.getToken(CidaasProvider::class.java)!!
        }
    }.onFailure { e ->
        if (e !is IOException || e is SSLException)
            remoteLogger.logException(RuntimeException(e))
    }.onSuccess { setToken(it) }

    fun setToken(token: Token) {
        // Returns at once and emits later, and the new scope is not kept, so callers cannot cancel
        // or await it.
        CoroutineScope(coroutineContext).launch {
            val tokenResponse = parseTokenAndUpdateAccountData(token.value)
                .getOrNull()
            val userInfo = userInfoRepository.updateUserInfo()
                .getOrNull()

            // Emits even when parsing or the user info update fails, with nulls in those fields.
            _token.emit(TokenWrapper(token, userInfo, tokenResponse))
        }
    }

    class NotLoggedInException(message: String) : Exception(message)

    companion object {
        /**
         * Volatile lets the unlocked first read see an instance written inside the lock.
         */
        @Volatile
        private var instance: CidaasTokenManager? = null

        @Deprecated("no no no no no no")
        fun getInstance(
            app: Application
        ): CidaasTokenManager = instance ?: synchronized(this) {
            instance ?: let {
                CidaasTokenManager(
                    AuthController_.getInstance_(app),
                    RemoteLogger_.getInstance_(app),
                    UserInfoRepository_.getInstance_(app),
                    Gson(),
                ).also { instance = it }
            }
        }
    }
}
