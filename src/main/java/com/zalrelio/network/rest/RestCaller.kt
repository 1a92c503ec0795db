/*
 * Runs REST calls on the IO dispatcher and turns every outcome into a Result instead of throwing.
 * callApi first lets handleRestInvokerRequests short-circuit the call and checks connectivity. It
 * then either awaits a suspending invoker or executes a Retrofit Call, and lets invoker hooks see
 * the response or error body before the default handling. Error bodies go to handleErrorBody,
 * which on a 401 from a request whose Authentication tag allows retry asks tryReEstablishSession
 * for a token and calls callApi again. The shared reEstablishedSession flag limits this to one
 * retry per run of 401s.
 */
package com.zalrelio.network.rest

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.auth.AuthErrorObserver
import com.zalrelio.common.auth.SessionExpiredMetadata
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.StringUtils
import com.zalrelio.util.isNetworkConnected
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.Token
import zalrelio.com.accountkit.oauth.authprovider.exceptions.BadRequestException
import zalrelio.com.accountkit.oauth.authprovider.exceptions.SessionExpiredException
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import retrofit2.HttpException
import retrofit2.Response

@EBean
open class RestCaller {

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var authController: AuthController

    @Bean
    lateinit var restApiFactory: RestApiFactory

    @Bean
    lateinit var authErrorObserver: AuthErrorObserver

    @Bean
    lateinit var accountData: AccountData


    /**
     * Set just before a retry and cleared by any successful response; while set,
     * tryReEstablishSession returns false, so a second 401 in a row ends in an error instead of
     * retrying again.
     */
    protected var reEstablishedSession = false
    private val ioDispatcher = Dispatchers.IO

    /**
     * call api
     */
    open suspend fun <DTO, C> callApi(restInvoker: BaseRestInvoker<DTO>, map: suspend (DTO?) -> C): Result<C> =
        withContext(ioDispatcher) {
            // A non-null result from this hook is returned as is, skipping the connectivity check
            // and the request.
            val interruptionResult = handleRestInvokerRequests(restInvoker, map)
            if (interruptionResult != null) {
                return@withContext interruptionResult
            }

            if (!context.isNetworkConnected()) {
                return@withContext Result.Error(Throwable("No internet connection"))
            }

            try {
                // Suspending invokers return the DTO directly; anything they throw lands in the
                // catch below, so they never reach the error-body handling.
                if (restInvoker is SuspendRestInvoker<DTO>) {
                    return@withContext Result.Success(map(restInvoker.invoke(restApiFactory)))
                }
                // Every non-suspending invoker is cast to RestInvoker; any other type throws
                // ClassCastException, which is caught and returned as Result.Error. execute()
                // blocks, which the IO dispatcher allows.
                val response = (restInvoker as RestInvoker<DTO>).call(restApiFactory).execute()
                if (restInvoker is RestInvokerResponseHandler<DTO>) {
                    restInvoker.handleResponse(response)
                }

                if (response.isSuccessful) {
                    reEstablishedSession = false
                }

                // A custom handler claims the error body by returning non-null; null falls through
                // to the default handling below.
                if (response.errorBody() != null && restInvoker is RestInvokerWithCustomErrorBodyHandler<*>) {
                    (restInvoker as RestInvokerWithCustomErrorBodyHandler<DTO>).handleErrorBody(map, restInvoker, response)?.let { return@withContext it }
                }

                // With no error body the response counts as success, and a null body is passed to
                // map as null.
                return@withContext response.errorBody()?.let {
                    // parse error body
                    handleErrorBody(it, map, restInvoker, response)
                } ?: Result.Success(map(Result.Success(response.body()).data))
            } catch (e: Exception) {
                return@withContext Result.Error(e)
            }
        }

    internal suspend fun <DTO, C> handleErrorBody(
        body: ResponseBody,
        map: suspend (DTO?) -> C,
        restInvoker: RestInvoker<DTO>, response: Response<DTO>
    ): Result<C> {
        "code: ${response.code()}" + "body:$body"
        try {
            when (response.code()) {
                STATUS_CODE_SESSION_EXPIRED -> {
                    val invocation = response.raw().request
                    // The retry decision comes from the Authentication object tagged on the OkHttp
                    // request; an untagged request never retries.
                    val authentication = invocation.tag() as? Authentication


                    // Example: a first 401 with retry allowed and a non-blank new token sets the
                    // flag and calls callApi again; if that also returns 401,
                    // tryReEstablishSession sees the flag, fails and the result is a 598 error.
                    if (authentication?.getRetrySession() == true && tryReEstablishSession()) {
                        reEstablishedSession = true
                        return callApi(restInvoker, map)
                    } else {
                        return Result.Error(
                            HttpUnhandledException(
                                STATUS_SESSION_REFRESH_FAILED, "failed to refresh session"
                            )
                        )
                    }
                }
                else -> {
                    return Result.Error(
                        HttpUnhandledException(
                            response.code(),
                            body.charStream().readText()
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Exception types other than these three fall through to the HttpException result at
            // the end.
            when (e) {
                is UnknownHostException -> {
                    e.message
                    return Result.Error(e)
                }
                is SocketTimeoutException -> {
                    e.message
                    return Result.Error(e)
                }
                is SessionExpiredException -> {
                    authErrorObserver.onLoginExpired()
                    return Result.Error(e)
                }
            }

        }

        return Result.Error(HttpException(response))
    }

    /**
     * Update the token
     *
     * @return true if the token was updated, false otherwise
     */
    protected open fun tryReEstablishSession(): Boolean {
        authController.prepareProvider(CidaasProvider::class.java)
        var token: Token? = null
        return try {
            token = authController.getToken(
                CidaasProvider::class.java
            )
            // The token is fetched before this check, so the SessionExpiredException branch below
            // can still tell whether a usable token exists.
            if (reEstablishedSession) {
                throw SessionExpiredException(
                    STATUS_CODE_SESSION_EXPIRED, "Try to reestablish session failed"
                )
            }
            token != null && StringUtils.isNotBlank(token.accessToken)
        } catch (e: Exception) {
            Log.i(
                TAG, "tryReEstablishSession: error while trying to getClient access token", e
            )
            // A rejected refresh reports session expiry with the stored email and phone number,
            // logs out of the provider, records the exception in Crashlytics and then reports
            // login expiry.
            if (e is BadRequestException) {
                authErrorObserver.onSessionExpired(
                    SessionExpiredMetadata(
                        accountData.cidaasEmail,
                        accountData.cidaasPhoneNumber
                    )
                )
                authController.logout(CidaasProvider::class.java)
                FirebaseCrashlytics.getInstance().recordException(e)
                authErrorObserver.onLoginExpired()
            } else if (e is SessionExpiredException) {
                // After a refused second retry, login expiry is reported only if no usable token
                // was obtained.
                if (token == null || StringUtils.isBlank(token.accessToken)) {
                    authErrorObserver.onLoginExpired()
                }
            } else if (e is IOException) {
                Log.w(
                    TAG,
                    "IOException while refresh token",
                    e
                )
            }

            // Every failure path returns false, so handleErrorBody answers with the 598
            // refresh-failed error.
            false
        }
    }


    companion object {
        val TAG = RestCaller::class.java.name
        /**
         * A code the client sets itself when a session refresh fails, so callers can tell it apart
         * from the server's 401.
         */
        const val STATUS_SESSION_REFRESH_FAILED = 598
        const val STATUS_CODE_SESSION_EXPIRED = 401
    }
}
