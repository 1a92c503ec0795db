package com.zalrelio.network.rest

/**
 *  Interface has to be implemented for all REST API calls in a repository class.
 *  The invoke() should be called for every request via CoroutineRestCaller singleton bean object
 *  independently from response is cached or not.
 *
 **/
interface SuspendRestInvoker<T : Any> : BaseRestInvoker<T> {
    /**
     * Called for every request, cached or not; a null result is allowed.
     */
    suspend fun invoke(factory: RestApiFactory): T?
}
