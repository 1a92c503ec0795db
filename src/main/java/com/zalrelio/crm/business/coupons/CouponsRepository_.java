/*
 * Holds one process-wide CouponsRepository, built lazily from the application context on the first
 * getInstance_ call and returned unchanged after that. Setup fills fourteen fields through each
 * dependency's getInstance_ lookup, then calls init(), so init() always runs after every field is
 * set.
 */
package com.zalrelio.crm.business.coupons;

import android.content.Context;

import com.zalrelio.crm.business.coupons.networking.CouponsService_;
import com.zalrelio.common.account.AccountData_;
import com.zalrelio.crm.business.coupons.persistance.CouponsDBService_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager_;
import com.zalrelio.crm.business.coupons.helper.CouponErrorHandler_;
import com.zalrelio.common.CoreConfig_;
import zalrelio.com.analytics.adjust.AdjustEventTrackingManager_;
import com.zalrelio.crm.business.coupons.helper.CouponActivationObserverImpl_;
import com.zalrelio.common.coroutine.DispatcherHelper_;
import com.zalrelio.crm.business.partnerbenefits.persistence.PartnerBenefitsDBService_;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.common.cache.StoreDataCacheWrapper_;
import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponsRepository_ extends CouponsRepository {

    // Null until the first getInstance_ call. After that every call returns this object, so
    // contexts passed in later are ignored.
    private static CouponsRepository_ instance_;
    private Context context_;

    private CouponsRepository_(Context context) {
        context_ = context;
    }

    public static CouponsRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is cleared while the singleton is built and restored
            // afterward, so its setup is not bound to whatever view is being built at that moment.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so the long-lived
            // singleton does not hold on to an activity.
            instance_ = new CouponsRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        couponService = CouponsService_.getInstance_(context_);
        accountData = AccountData_.getInstance_(context_);
        couponsDBService = CouponsDBService_.getInstance_(context_);
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(context_);
        couponAnalyticsManager = CouponAnalyticsManager_.getInstance_(context_);
        // CouponErrorHandler_ hands out a new object on every call, so this repository gets its
        // own handler instance rather than a shared one.
        couponErrorHandler = CouponErrorHandler_.getInstance_(context_);
        coreConfig = CoreConfig_.getInstance_(context_);
        adjustEventTrackingManager = AdjustEventTrackingManager_.getInstance_(context_);
        couponActivationObserver = CouponActivationObserverImpl_.getInstance_(context_);
        dispatcherHelper = DispatcherHelper_.getInstance_(context_);
        partnerBenefitsDBService = PartnerBenefitsDBService_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
        storeDataCacheWrapper = StoreDataCacheWrapper_.getInstance_(context_);
        analyticsEventController = AnalyticsEventController_.getInstance_(context_);
        // Runs only after all the fields above have been assigned.
        init();
    }

}
