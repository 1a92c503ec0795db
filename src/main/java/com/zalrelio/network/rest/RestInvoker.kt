package com.zalrelio.network.rest

import retrofit2.Call

interface RestInvoker<T> : BaseRestInvoker<T> {
    /**
     * Call the API with the given factory to get a call object
     */
    suspend fun call(factory: RestApiFactory): Call<T>
}
