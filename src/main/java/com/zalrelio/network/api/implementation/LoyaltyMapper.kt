/*
 * Binds any service interface passed as apiClass to an ApiCreator for the loyalty backend, so one
 * class serves several loyalty APIs. Requests carry LoyaltyAuthHeader's bearer and client headers,
 * and bodies go through a Gson converter. Unlike the other mappers, this one receives its config
 * through the constructor instead of calling CoreConfig_.getInstance_.
 */
package com.zalrelio.network.api.implementation

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.implementation.header.LoyaltyAuthHeader
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class LoyaltyMapper(
    private val context: Context,
    private val apiClass: Class<*>,
    private val coreConfig: CoreConfig
) : ApiMapper {
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return apiClass to object : ApiCreator {
            // Created once per getPair() call, so repeated getConverterFactory() calls on the same
            // creator return the same Gson factory.
            private val converterFactory: Converter.Factory = GsonConverterFactory.create()

            override fun getAuthType(): Authentication = LoyaltyAuthHeader(context)

            override fun getBaseUrl(): String = coreConfig.loyaltyServiceUrl

            override fun getInterceptors(): List<Interceptor> = emptyList()
            override fun getConverterFactory(): Converter.Factory? = converterFactory
            // Nothing? narrows the List<TypeAdapter>? return type, so this override can only be
            // null.
            override fun getTypeAdapter(): Nothing? = null
        }
    }

    companion object {
        const val LOYALTY_CARD_AUTH = "LoyaltyCardAPI"
        const val COUPONS_AUTH = "CouponsAPI"
        const val LOYALTY_GAME_AUTH = "KlLoyaltyGameAPI"
        const val LOYALTY_CUSTOMER_AUTH = "LoyaltyCustomerApi"
        const val SMP_AUTH = "SMPApi"
        const val SHOPPING_HISTORY_AUTH = "ShoppingHistoryAPI"
        const val COUPON_UNLOCK_API = "CouponUnlockApi"
        const val CONTENT_PARTNERSHIP_API = "ContentPartnershipAPI"
        const val PARTNER_BENEFITS_AUTH = "PartnerBenefitsAPI"
    }
}
