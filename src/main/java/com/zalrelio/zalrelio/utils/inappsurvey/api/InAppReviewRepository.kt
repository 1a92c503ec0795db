/*
 * Sends survey feedback through the review API, with the injected coroutine caller wrapping the
 * suspend call into a Result.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.api

import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class InAppReviewRepository {

    @Bean
    lateinit var coroutineRestCaller: CoroutineRestCaller

    @Bean
    lateinit var restApiFactory: RestApiFactory

    /**
     * Built on first access, so restApiFactory must already be injected before sendFeedback runs.
     */
    internal val inAppReviewApi by lazy {
        restApiFactory.createClientApi(InAppReviewAPI::class.java)
    }

    suspend fun sendFeedback(inAppReviewResponse: InAppReviewResponse): Result<InAppReviewResponse?>{
        return coroutineRestCaller{ inAppReviewApi.createFeedback(inAppReviewResponse) }
    }
}
