/*
 * Keeps one LoyaltyCustomerRepository per process, built on the first getInstance_ call from the
 * application context. init_ assigns that context and nine collaborators. LoyaltyCustomerService_
 * hands out a new object per call, so this singleton holds the one service built when it was
 * created. Later calls return the same object and ignore the context they pass.
 */
package com.zalrelio.crm.business.customer;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.account.UserInfoRepository_;
import com.zalrelio.common.cache.StoreDataCacheWrapper_;
import com.zalrelio.common.coroutine.DispatcherHelper_;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerService_;
import com.zalrelio.util.logging.RemoteLogger_;
import zalrelio.com.accountkit.oauth.AuthController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyCustomerRepository_ extends LoyaltyCustomerRepository {

    private static LoyaltyCustomerRepository_ instance_;
    private Context context_;

    private LoyaltyCustomerRepository_(Context context) {
        context_ = context;
    }

    public static LoyaltyCustomerRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the argument itself, because the
            // object sits in a static field for the rest of the process and would otherwise keep
            // an activity alive that long.
            instance_ = new LoyaltyCustomerRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // context_ already holds the application context from getInstance_, so applicationContext
        // never points at the caller's own context.
        applicationContext = context_;
        service = LoyaltyCustomerService_.getInstance_(context_);
        accountData = AccountData_.getInstance_(context_);
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(context_);
        userInfoRepository = UserInfoRepository_.getInstance_(context_);
        dispatcherHelper = DispatcherHelper_.getInstance_(context_);
        storeDataCacheWrapper = StoreDataCacheWrapper_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
        remoteLogger = RemoteLogger_.getInstance_(context_);
        authController = AuthController_.getInstance_(context_);
    }

}
