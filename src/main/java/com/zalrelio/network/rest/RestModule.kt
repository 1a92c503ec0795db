package com.zalrelio.network.rest

import android.content.Context
import com.zalrelio.network.api.base.ApiHolder
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.versioning.VersionVerifier
import com.zalrelio.network.versioning.VersionVerifier_

class RestModule {

    /**
     * Every provider takes the Context only to reach the generated getInstance_ call;
     * CoroutineRestCaller is documented as a singleton bean.
     */
    fun provideCoroutineRestCaller(context: Context): CoroutineRestCaller =
        CoroutineRestCaller_.getInstance_(context)

    fun provideApiHolder(context: Context): ApiHolder = ApiHolder_.getInstance_(context)

    fun provideVersionVerifier(context: Context): VersionVerifier = VersionVerifier_.getInstance_(context)

    fun provideRestApiFactory(context: Context): RestApiFactory =
        RestApiFactory_.getInstance_(context)
}
