package com.zalrelio.crm.infrastructure.di

import android.content.Context
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyCustomerFetcher
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyCustomerFetcher_
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyImageFetcher
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyImageFetcher_

class CblModule {

    /**
     * Both fetchers are obtained through the generated underscore classes' getInstance_ rather
     * than a constructor, so that code wires their dependencies.
     */
    fun provideCblLoyaltyCustomerFetcher(context: Context) : CblLoyaltyCustomerFetcher {
        return CblLoyaltyCustomerFetcher_.getInstance_(context)
    }

    fun provideCblLoyaltyImageFetcher(context: Context) : CblLoyaltyImageFetcher {
        return CblLoyaltyImageFetcher_.getInstance_(context)
    }

}
