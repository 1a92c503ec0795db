/*
 * Pairs the given API interface class with an ApiCreator that sets up Gson conversion,
 * LoyaltyAuthHeader authentication and the loyalty service base URL from CoreConfig.
 */
package com.zalrelio.crm.business.loyaltymapperimpl

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class LoyaltyMapper(val context: Context, val apiClass: Class<out Any>) : ApiMapper {
    /**
     * A new ApiCreator is built on each read of pair. Its authType and baseUrl getters also
     * re-read their values each time, so config changes show up in later reads.
     */
    override val pair: Pair<Class<out Any>, ApiCreator?>
        get() = apiClass to object : ApiCreator {
            override val typeAdapter: Nothing? = null

            override val converterFactory: Converter.Factory? = GsonConverterFactory.create()

            override val authType: Authentication
                get() = LoyaltyAuthHeader(context)

            override val baseUrl: String
                get() = CoreConfig_.getInstance_(context).loyaltyServiceUrl
        }
}
