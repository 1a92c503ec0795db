/*
 * Builds a DataMapper that targets the LoyaltyInfoAPI interface instead of the parent's default.
 */
package com.zalrelio.crm.business.loyaltyinfo

import android.content.Context

import com.zalrelio.crm.business.loyaltyinfo.service.LoyaltyInfoAPI
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.implementation.DataMapper

class LoyaltyInfoMapper(override val context: Context) : DataMapper(context) {

    override fun getPair(): Pair<Class<out Any>, ApiCreator> {
        // This keeps the parent's ApiCreator and replaces only the API class in the pair.
        return LoyaltyInfoAPI::class.java to super.getPair().second
    }
}
