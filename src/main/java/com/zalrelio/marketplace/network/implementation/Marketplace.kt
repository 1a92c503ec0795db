/*
 * Registers the marketplace REST interface with the shared network layer by pairing MarketplaceApi
 * with an ApiCreator that reads the base URL from CoreConfig_, authenticates with a session-id
 * header and adds a custom SuggestionResponse deserializer.
 */
package com.zalrelio.marketplace.network.implementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.marketplace.network.dto.SuggestionResponse
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import h.h_2

class Marketplace(
    val context: Context
) : ApiMapper {
    /**
     * Each read of pair builds a new creator object, and each read of authType builds a new
     * SessionIdHeader.
     */
    override val pair: Pair<Class<*>, ApiCreator>
        get() = Pair(MarketplaceApi::class.java,
            object : ApiCreator {
                override fun getBaseUrl(): String = CoreConfig_.getInstance_(context).marketplaceBaseUrl
                override val authType: Authentication
                    get() = SessionIdHeader()
                override val converterFactory: h_2.a? = null
                override val typeAdapter: List<TypeAdapter> = listOf(
                    TypeAdapter(SuggestionResponse::class.java, SuggestionResponse.suggestionsDeserializer)
                )
            })
}
