/*
 * Sends the given feedback to the feedback service, tagged with the service code from CoreConfig_.
 * Its invoker also supplies one validator, which checks whether a home store id is set in the
 * settings.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.feedback.FeedbackData
import com.zalrelio.network.api.services.KlFeedbackApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvokerWithValidator
import com.zalrelio.network.rest.Validator
import okhttp3.ResponseBody
import retrofit2.Call

class FeedbackTransmitter(context: Context, val feedbackData: FeedbackData) : DefaultFetcher<ResponseBody>(context) {

    override suspend fun derivedCall() = object : RestInvokerWithValidator<ResponseBody> {
        override suspend fun call(factory: RestApiFactory): Call<ResponseBody> {
            // The service code is read when the call is built, so the current configuration value
            // is used.
            val coreConfig = CoreConfig_.getInstance_(context)
            return factory.createClientApi(KlFeedbackApi::class.java).sendFeedback(feedbackData, coreConfig.feedbackServiceCode)
        }

        override fun validators(): List<Validator> {
            return listOf(object : Validator {

                // A new Throwable is created on each access.
                override val onError: Throwable get() = Throwable("homestoreid is null")
                // Read from the settings on every access, so it reflects the home store as it is
                // when the check runs.
                override val validate: Boolean get() {
                    val settingsPersister = SettingsPersister_.getInstance_(context)
                    return settingsPersister.homeStoreId != null
                }
            })
        }
    }
}
