package com.zalrelio.network.rest

import retrofit2.Response

/**
 *  Interface has to be implemented if a model response for invoke method has to be changed.
 **/
interface RestInvokerResponseHandler<T> : RestInvoker<T> {
    /**
     * Lets an invoker turn the raw response into its own result, possibly null.
     */
    suspend fun handleResponse(call: Response<T>): T?
}
