/*
 * Implements BCRestTemplate on top of BCRestHttpRequestUtil. Constructing it installs a new
 * Logger, with the environment's log level, as the logger used by BCLog, replacing any earlier
 * one. setRootUrl stores the base url that each request method reads when called. The synchronous
 * methods go through executeRequest, which turns every failure into BCRestHttpRequestException.
 * The asynchronous methods run the same call on BCBackgroundTask's thread pool and report to the
 * callback.
 */
package at.privatra.sdk.network

import at.privatra.sdk.core.BCBackgroundTask
import at.privatra.sdk.core.Logger

class BCRestTemplateImpl(environment: BCRestTemplate.Environment) : BCRestTemplate {

    private val requestUtil: BCRestHttpRequestUtil

    /**
     * Null until setRootUrl is called; it is a plain var with no synchronization, read by both the
     * synchronous and the background paths.
     */
    private var rootUrl: String? = null

    init {
        // initialize logger for SDK
        val logger = Logger()
        logger.logLevel = environment.logLevel
        // The logger is global to BCLog, so the environment of the most recently created template
        // decides the log level.
        BCLog.setLogger(logger)

        requestUtil = BCRestHttpRequestUtil()
    }

    /**
     * Synchronous execution of the http request.
     */
    @Throws(BCRestHttpRequestException::class)
    private fun executeRequest(request: BCRestRequest, secure: Boolean, useHttpRequestBody: Boolean): BCRestResponse {
        try {
            if (rootUrl != null) {
                // A null response from runRequest falls through to the same "Root url not set."
                // exception as a missing root url.
                requestUtil.runRequest(request, rootUrl!!, secure, useHttpRequestBody)?.let { response ->
                    return response
                }
            }
            throw BCRestHttpRequestException("Root url not set.")
        }
        catch (ex: Exception) {
            // The exception thrown just above passes through unchanged; other exceptions are
            // rewrapped keeping only their message, so cause and stack trace are dropped.
            throw if (ex is BCRestHttpRequestException) ex else BCRestHttpRequestException(ex.message)
        }
    }

    override fun cancelRequest(request: BCRestRequest) {
        requestUtil.cancelRequest(request)
    }

    override fun request(request: BCRestRequest, callback: BCRestTemplate.BCRestTemplateCallback) {
        // The url is captured at call time, so a later setRootUrl does not affect a task that is
        // already queued.
        rootUrl?.also { url ->
            val useSecure = false
            object : BCBackgroundTask<Void, Void, BCRestResponse>() {
                @Throws(Exception::class)
                override fun handleBackground(vararg params: Void): BCRestResponse {
                    return requestUtil.runRequest(request, url, useSecure, true)
                }

                override fun handleResult(result: BCRestResponse) {
                    callback.onResult(result)
                }

                override fun handleError(error: Exception) {
                    BCLog.e(TAG, error.message)
                    if (error is BCRestHttpRequestException) {
                        callback.onError(error)
                    } else {
                        // Non-REST exceptions are wrapped so the callback only ever receives
                        // BCRestHttpRequestException.
                        callback.onError(BCRestHttpRequestException(error.message))
                    }
                }

            }.executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun requestSecure(request: BCRestRequest, callback: BCRestTemplate.BCRestTemplateCallback) {
        rootUrl?.also { url ->
            val useSecure = true
            object : BCBackgroundTask<Void, Void, BCRestResponse>() {
                @Throws(Exception::class)
                override fun handleBackground(vararg params: Void): BCRestResponse {
                    return requestUtil.runRequest(request, url, useSecure, true)
                }

                override fun handleResult(result: BCRestResponse) {
                    callback.onResult(result)
                }

                override fun handleError(error: Exception) {
                    BCLog.e(TAG, error.message)
                    if (error is BCRestHttpRequestException) {
                        callback.onError(error)
                    } else {
                        callback.onError(BCRestHttpRequestException(error.message))
                    }
                }

            }.executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    @Throws(BCRestHttpRequestException::class)
    override fun requestSecureSync(request: BCRestRequest): BCRestResponse {
        // Secure connection with the content sent in the request body.
        return executeRequest(request, true, true)
    }

    @Throws(BCRestHttpRequestException::class)
    override fun requestSync(request: BCRestRequest): BCRestResponse {
        return executeRequest(request, false, true)
    }

    @Throws(BCRestHttpRequestException::class)
    override fun requestSyncUseUrlParams(request: BCRestRequest): BCRestResponse {
        // Passing false for the body flag moves content into url parameters where the request
        // method allows; the connection is non-secure.
        return executeRequest(request, false, false)
    }

    override fun setRootUrl(rootUrl: String) {
        this.rootUrl = rootUrl
    }

    companion object {
        private const val TAG = "BCRestTemplate"
    }

}
