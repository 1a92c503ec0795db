package at.privatra.sdk.network

interface BCRestTemplate {

    /**
     * Cancels the execution of a request/call
     *
     * @param request Request/call to cancel
     */
    fun cancelRequest(request: BCRestRequest)

    /**
     * Executes a rest request in the background and returns the request result with the registered [BCRestTemplateCallback]
     *
     * @param request Request to execute
     * @param callback Callback to receive the request result
     * @see cancelRequest
     */
    fun request(request: BCRestRequest, callback: BCRestTemplateCallback)

    /**
     * Executes a rest request in the background and returns the request result with the registered [BCRestTemplateCallback]. Use a secure connection
     * for the HTTP call.
     *
     * @param request Request to execute
     * @param callback Callback to receive the request result
     * @see cancelRequest
     */
    fun requestSecure(request: BCRestRequest, callback: BCRestTemplateCallback)


    /**
     * Executes a rest request synchronously (on the calling thread). Use a secure connection for the HTTP call.
     *
     * @param request Request to execute
     * @return Request result
     * @throws BCRestHttpRequestException if the request could not be executed. This includes errors like connection problems,
     *                necessary server authentication is missing or invalid http status codes etc.
     */
    @Throws(BCRestHttpRequestException::class)
    fun requestSecureSync(request: BCRestRequest): BCRestResponse

    /**
     * Executes a rest request synchronously (on the calling thread).
     *
     * @param request Request to execute
     * @return Request result
     * @throws BCRestHttpRequestException if the request could not be executed. This includes errors like connection problems,
     *                necessary server authentication is missing or invalid http status codes etc.
     */
    @Throws(BCRestHttpRequestException::class)
    fun requestSync(request: BCRestRequest): BCRestResponse

    /**
     * Executes a rest request synchronously (on the calling thread) and adds rest content to the url parameters if available for the request method.
     *
     * @param request Request to execute
     * @return Request result
     * @throws BCRestHttpRequestException if the request could not be executed. This includes errors like connection problems,
     *                necessary server authentication is missing or invalid http status codes etc.
     */
    @Throws(BCRestHttpRequestException::class)
    fun requestSyncUseUrlParams(request: BCRestRequest): BCRestResponse

    /**
     * Set url for server rest calls
     *
     * @param rootUrl Rest server root url
     */
    fun setRootUrl(rootUrl: String)

    interface BCRestTemplateCallback {

        /**
         * Called if the rest call was executed successfully
         *
         * @param result Rest call result
         */
        fun onResult(result: BCRestResponse)

        /**
         * Called if the rest call failed. This includes errors like connection problems,
         * necessary server authentication is missing or invalid or http status codes
         *
         * @param error Error that occurred for the rest call
         */
        fun onError(error: BCRestHttpRequestException)
    }

    /**
     * This selects the SDK log level, applied to the global logger when a template is built.
     */
    enum class Environment {
        PRODUCTION,
        SANDBOX,
        STAGING;

        val logLevel: Int
            get() {
                return when (this) {
                    // Non-production environments log at DEBUG and above.
                    STAGING, SANDBOX -> android.util.Log.DEBUG
                    // 9 is above every android.util.Log priority (ASSERT is 7), so production
                    // suppresses all standard levels.
                    PRODUCTION -> 9
                }
            }
    }

    object Builder {

        /**
         * Each call replaces the global BCLog logger with one at this environment's level.
         */
        fun create(environment: Environment): BCRestTemplate {
            return BCRestTemplateImpl(environment)
        }
    }
}
