/*
 * Keeps one PartnerBenefitsRepository per process, built on the first getInstance_ call from the
 * application context. init_ sets seven collaborators and then calls init(), so init() sees all of
 * them set. PartnerBenefitsService_ and CouponsService_ hand out new objects per call, so this
 * repository holds the ones made at that moment. PartnerBenefitsDBService_ is itself a singleton
 * shared with its other callers.
 */
package com.zalrelio.crm.business.partnerbenefits.networking;

import android.content.Context;

import com.zalrelio.crm.business.partnerbenefits.networking.service.PartnerBenefitsService_;
import com.zalrelio.common.account.AccountData_;
import com.zalrelio.crm.business.coupons.networking.CouponsService_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import zalrelio.com.analytics.analytics.AnalyticsEventController_;
import com.zalrelio.crm.business.partnerbenefits.persistence.PartnerBenefitsDBService_;
import com.zalrelio.common.coroutine.DispatcherHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class PartnerBenefitsRepository_ extends PartnerBenefitsRepository {

    private static PartnerBenefitsRepository_ instance_;
    private Context context_;

    private PartnerBenefitsRepository_(Context context) {
        context_ = context;
    }

    public static PartnerBenefitsRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PartnerBenefitsRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        partnerBenefitsService = PartnerBenefitsService_.getInstance_(context_);
        accountData = AccountData_.getInstance_(context_);
        couponService = CouponsService_.getInstance_(context_);
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(context_);
        analyticsEventController = AnalyticsEventController_.getInstance_(context_);
        // If the DB service is not yet built, its getInstance_ runs here while the notifier is
        // already null. It saves and restores that null, so the caller's notifier is still put
        // back by the restore in this class's getInstance_.
        partnerBenefitsDBService = PartnerBenefitsDBService_.getInstance_(context_);
        dispatcherHelper = DispatcherHelper_.getInstance_(context_);
        init();
    }

}
