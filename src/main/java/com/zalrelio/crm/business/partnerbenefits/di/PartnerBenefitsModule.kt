/*
 * Hilt module, installed in the singleton component, that supplies the partner-benefit analytics
 * helper, repository and coupon helper to injection sites. Each provider passes the application
 * context to getInstance_ on the matching underscore-suffixed class and returns that result
 * unchanged.
 */
package com.zalrelio.crm.business.partnerbenefits.di

import android.content.Context

import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper_
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository_
import com.zalrelio.crm.ui.partnerbenefit.helper.PartnerCouponHelper
import com.zalrelio.crm.ui.partnerbenefit.helper.PartnerCouponHelper_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class PartnerBenefitsModule {

    /**
     * These methods have no scope annotation, so Hilt calls them at every injection; whether the
     * same instance comes back depends only on getInstance_.
     */
    @Provides
    fun providePartnerBenefitsAnalyticsHelper(@ApplicationContext context: Context): PartnerBenefitsAnalyticsHelper {
        return PartnerBenefitsAnalyticsHelper_.getInstance_(context)
    }

    @Provides
    fun providePartnerBenefitsRepository(@ApplicationContext context: Context): PartnerBenefitsRepository {
        return PartnerBenefitsRepository_.getInstance_(context)
    }

    @Provides
    fun providePartnerCouponHelper(@ApplicationContext context: Context): PartnerCouponHelper {
        return PartnerCouponHelper_.getInstance_(context)
    }

}
