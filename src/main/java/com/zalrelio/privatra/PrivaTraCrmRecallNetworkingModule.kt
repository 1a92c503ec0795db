package com.zalrelio.privatra

import android.content.Context
import com.zalrelio.privatra.data.remote.PrivaTraCRMStatusAPI
import com.zalrelio.common.CoreConfig
import com.zalrelio.network.api.implementation.LoyaltyMapper

class PrivaTraCrmRecallNetworkingModule {

    companion object{
        const val BLUE_CODE_CRM_RECALL_AUTH = "PrivaTraCRMStatusAPI"
    }

    fun provideLoyaltyPrivaTraRecallAuthMapper(
        context: Context,
        coreConfig: CoreConfig
    ): LoyaltyMapper {
       // Builds a LoyaltyMapper bound to the PrivaTraCRMStatusAPI interface, using the given
       // context and config.
       return LoyaltyMapper(context,PrivaTraCRMStatusAPI::class.java,coreConfig)
    }
}
