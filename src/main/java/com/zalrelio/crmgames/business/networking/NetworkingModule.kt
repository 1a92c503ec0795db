package com.zalrelio.crmgames.business.networking

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.crmgames.business.KlLoyaltyGameAPI
import com.zalrelio.network.api.implementation.LoyaltyMapper

class NetworkingModule {
    /**
     * Creates a new LoyaltyMapper on every call, bound to the KlLoyaltyGameAPI interface.
     */
    fun provideLoyaltyGameAuthMapper(context: Context, coreConfig: CoreConfig) = LoyaltyMapper(context, KlLoyaltyGameAPI::class.java, coreConfig)
}
