/*
 * Wraps suspend API calls so their outcome comes back as a Result. invoke or
 * invokeWithoutTokenRefreshOnFailure runs the call through callApi and hands any throwable to
 * handleException, which sorts it by type. An HTTP 401 goes to onSessionExpired, which may
 * re-establish the session and run the call again through invoke. The reEstablishedSession flag is
 * set just before that retry and cleared by any successful call.
 */
package com.zalrelio.network.rest

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import zalrelio.com.accountkit.oauth.authprovider.exceptions.SessionExpiredException

import org.androidannotations.annotations.EBean

import retrofit2.HttpException

@EBean
open class CoroutineRestCaller : RestCaller() {

    companion object {
        val TAG: String = CoroutineRestCaller::class.java.name
        /**
         * 401 is the only status that triggers a session refresh; any other HTTP code becomes
         * HttpUnhandledException carrying that code and the error body.
         */
        private const val STATUS_CODE_SESSION_EXPIRED = 401
        /**
         * Reported when a 401 cannot be recovered, either because retry is off or because
         * tryReEstablishSession returns false.
         */
        const val STATUS_SESSION_REFRESH_FAILED = 598
    }

    private suspend fun <T> callApi(apiCall: suspend () -> T): Result<T> {
        return Result.success(
            apiCall()
                .also {
                    // Runs only when apiCall returns without throwing, so every success clears the
                    // flag, including a retried call.
                    reEstablishedSession = false
                }
        )
    }

    /**
     * Falls back to an empty string when the response or its error body is absent.
     */
    private fun getErrorBody(httpException: HttpException): String = httpException.response()?.errorBody()?.string()?: ""

    private suspend fun <T> handleException(
        apiThrowable: Throwable,
        apiCall: suspend () -> T, retryOnFailure: Boolean = true
    ): Result<T> {
        // Cancellation is rethrown rather than wrapped so that coroutine cancellation keeps
        // propagating.
        when (apiThrowable) {
            is CancellationException -> throw apiThrowable
            is HttpException -> {
                val errorBody = getErrorBody(apiThrowable)
                return handleHttpException(apiThrowable, apiCall, errorBody, retryOnFailure)
            }
            is UnknownHostException, is SocketTimeoutException -> {
                // note: we know this is a networking issue => ignore logouts by un filtered exceptions
            }
            is SessionExpiredException -> {
                // The observer is notified before the failure is returned to the caller.
                authErrorObserver.onLoginExpired()
                return Result.failure(apiThrowable)
            }
            // a KotlinNullPointerException from the api call is reported as a successful null result
            is KotlinNullPointerException -> return Result.success(null as T)
        }
        return Result.failure(apiThrowable)
    }

    private suspend fun <T> handleHttpException(
        httpException: HttpException,
        apiCall: suspend () -> T,
        errorBody: String,
        retryOnFailure: Boolean = true
    ): Result<T> = when (httpException.code()) {
        STATUS_CODE_SESSION_EXPIRED -> onSessionExpired(apiCall, retryOnFailure)
        else -> Result.failure(HttpUnhandledException(httpException.code(), errorBody))
    }

    private suspend fun <T> onSessionExpired(
        apiCall: suspend () -> T,
        retryOnFailure: Boolean = true
    ): Result<T> = if (retryOnFailure && tryReEstablishSession()) {
            reEstablishedSession = true
            // The retry goes back through invoke with the default retryOnFailure, so a new 401 can
            // attempt another refresh.
            invoke(apiCall)
        } else {
            Result.failure(HttpUnhandledException(STATUS_SESSION_REFRESH_FAILED, "failed to refresh session"))
        }

    /**
     * Every exception except cancellation is returned as a failure rather than thrown, so callers
     * only inspect the Result.
     */
    open suspend operator fun <T> invoke(apiCall: suspend () -> T): Result<T> = try {
        callApi(apiCall)
    } catch (apiThrowable: Throwable) {
        handleException(apiThrowable, apiCall)
    }

    open suspend fun <T> invokeWithoutTokenRefreshOnFailure(apiCall: suspend () -> T): Result<T> = try {
        callApi(apiCall)
    } catch (apiThrowable: Throwable) {
        // With retry off, a 401 maps straight to the 598 failure without calling
        // tryReEstablishSession.
        handleException(apiThrowable, apiCall, retryOnFailure = false)
    }
}
