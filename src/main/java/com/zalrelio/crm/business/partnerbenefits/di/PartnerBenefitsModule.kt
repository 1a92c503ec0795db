package com.zalrelio.crm.business.partnerbenefits.di

import android.content.Context

import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper_
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository_
import com.zalrelio.crm.ui.partnerbenefit.helper.PartnerCouponHelper
import com.zalrelio.crm.ui.partnerbenefit.helper.PartnerCouponHelper_

/**
 * Providers hold no state: each call hands the given Context straight to getInstance_, so whether
 * the same instance comes back each time is decided by the underscore classes.
 */
class PartnerBenefitsModule {

    fun providePartnerBenefitsAnalyticsHelper(context: Context): PartnerBenefitsAnalyticsHelper {
        return PartnerBenefitsAnalyticsHelper_.getInstance_(context)
    }

    fun providePartnerBenefitsRepository(context: Context): PartnerBenefitsRepository {
        return PartnerBenefitsRepository_.getInstance_(context)
    }

    fun providePartnerCouponHelper(context: Context): PartnerCouponHelper {
        return PartnerCouponHelper_.getInstance_(context)
    }

}
