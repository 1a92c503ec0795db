/*
 * Runs suspend API calls and returns their outcome as a Result instead of letting exceptions
 * escape. Both entry points run the block through callApi and pass anything thrown to
 * handleException. handleException logs network and HTTP errors, reports expired logins to
 * authErrorObserver and wraps other HTTP codes in HttpUnhandledException. A 401 reply calls
 * tryReEstablishSession; if that succeeds, the block runs again through invoke with
 * reEstablishedSession set.
 */
package com.zalrelio.crm.infrastructure.rest

import zalrelio.com.accountkit.oauth.authprovider.exceptions.SessionExpiredException

import android.util.Log
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.network.rest.RestCaller
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.androidannotations.annotations.EBean
import retrofit2.HttpException

@EBean
open class CoroutineRestCaller : RestCaller() {

    /**
     * Main entry point: a 401 reply leads to a session refresh and another run of block through
     * this same method.
     */
    open suspend operator fun <T> invoke(block: suspend () -> T): Result<T> {
        return try {
            callApi(block)
        } catch (e: Throwable) {
            handleException(e, block)
        }
    }

    /**
     * Same as invoke, except that a 401 fails at once with code 598 and the session is not
     * refreshed.
     */
    open suspend fun <T> invokeWithoutTokenRefreshOnFailure(block: suspend () -> T): Result<T> {
        return try {
            callApi(block)
        } catch (e: Throwable) {
            handleException(e, block, refreshTokenOnFailure = false)
        }
    }

    /**
     * Clears reEstablishedSession only when block returns normally; if block throws, the flag
     * keeps its current value.
     */
    private suspend fun <T> callApi(block: suspend () -> T): Result<T> {
        return block().also {
            reEstablishedSession = false
        }.success()
    }

    private suspend fun <T> handleException(
        e: Throwable,
        block: suspend () -> T,
        refreshTokenOnFailure: Boolean = true,
    ): Result<T> {
        return when (e) {
            is HttpException -> {
                // The body is read once here and passed on, because a response body stream can be
                // consumed only one time.
                val errorBody = getErrorBody(e)
                Log.e(TAG, "code: ${e.code()} body: $errorBody")
                handleHttpException(e, block, errorBody, refreshTokenOnFailure)
            }

            is UnknownHostException, is SocketTimeoutException -> {
                Log.e(TAG, e.message, e)
                e.failure()
            }

            is SessionExpiredException -> {
                authErrorObserver.onLoginExpired()
                e.failure()
            }

            is KotlinNullPointerException -> {
                @Suppress("UNCHECKED_CAST")
                Result.success(null) as Result<T>
            }

            else -> {
                e.failure()
            }
        }
    }

    private fun getErrorBody(e: HttpException): String {
        // Gives an empty string when there is no response or no error body.
        return e.response()?.errorBody()?.string().orEmpty()
    }

    private suspend fun <T> handleHttpException(
        exception: HttpException,
        block: suspend () -> T,
        errorBody: String,
        refreshTokenOnFailure: Boolean = true,
    ): Result<T> {
        return when (exception.code()) {
            STATUS_CODE_SESSION_EXPIRED -> {
                onSessionExpired(block, refreshTokenOnFailure)
            }

            else -> HttpUnhandledException(exception.code(), errorBody).failure()
        }
    }

    private suspend fun <T> onSessionExpired(
        block: suspend () -> T,
        refreshTokenOnFailure: Boolean = true,
    ): Result<T> = when {
        // With refresh disabled, the || short-circuits, so tryReEstablishSession is never called.
        !refreshTokenOnFailure || tryReEstablishSession().not() -> {
            HttpUnhandledException(
                httpCode = STATUS_SESSION_REFRESH_FAILED,
                errorBody = "failed to refresh session"
            ).failure()
        }

        else -> {
            // The flag is set before the retry, so the repeated call runs with it true; callApi
            // resets it if the retry succeeds.
            reEstablishedSession = true
            this.invoke(block)
        }
    }

    companion object {
        private const val STATUS_CODE_SESSION_EXPIRED = 401

        // custom http error code returned when session refresh was unsuccessful
        const val STATUS_SESSION_REFRESH_FAILED = 598
        val TAG = CoroutineRestCaller::class.java.name
    }
}

private inline fun <T> T.success(): Result<T> = Result.success(this)

private inline fun <T> Throwable.failure(): Result<T> = Result.failure(this)
