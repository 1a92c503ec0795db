package com.zalrelio.crm.business.dao

import android.content.Context

class DaoModule {

    /**
     * Both return generated singleton instances, so every caller shares one cache.
     */
    fun provideClubProductIdCache(context: Context): ClubProductIdCache {
        return ClubProductIdCache_.getInstance_(context)
    }

    fun providePersonalisedOfferIdCache(context: Context): PersonalisedOfferIdCache {
        return PersonalisedOfferIdCache_.getInstance_(context)
    }
}
