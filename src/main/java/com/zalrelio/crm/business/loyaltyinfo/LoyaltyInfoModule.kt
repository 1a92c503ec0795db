package com.zalrelio.crm.business.loyaltyinfo

import android.content.Context

class LoyaltyInfoModule {

    /**
     * Uses the generated getInstance_ so the manager's injected beans get wired.
     */
    fun provideLoyaltyInformationManager(context: Context): LoyaltyInformationManager {
        return LoyaltyInformationManager_.getInstance_(context)
    }

}
