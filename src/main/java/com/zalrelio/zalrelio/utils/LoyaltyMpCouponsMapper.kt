/*
 * Keeps the marketplace mapper setup (the build-flavor use case and header interceptor) but
 * overrides getPair to keep the parent's ApiCreator while putting LoyaltyMpCouponsAPI in place of
 * the class.
 */
package com.zalrelio.zalrelio.utils

import android.content.Context
import com.zalrelio.crm.business.coupons.LoyaltyMpCouponsAPI
import com.zalrelio.marketplace.network.implementation.MPHeadersInterceptor
import com.zalrelio.marketplace.network.implementation.MarketplaceMapper
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCaseImpl
import kotlin.Pair

class LoyaltyMpCouponsMapper(
    val context: Context,
    interceptor: MPHeadersInterceptor
) : MarketplaceMapper(context, GetBuildFlavorUseCaseImpl, interceptor) {
    override fun getPair(): Pair<Class<*>, ApiCreator> = Pair(LoyaltyMpCouponsAPI::class.java, super.getPair().second)
}
