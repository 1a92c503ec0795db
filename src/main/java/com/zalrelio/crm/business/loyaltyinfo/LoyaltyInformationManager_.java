/*
 * Keeps one LoyaltyInformationManager per process. The first getInstance_ call builds it from the
 * application context, sets accountData and cblPersistenceManager, then calls init(); later calls
 * return the same object.
 */
package com.zalrelio.crm.business.loyaltyinfo;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyInformationManager_ extends LoyaltyInformationManager {

    private static LoyaltyInformationManager_ instance_;
    private Context context_;

    private LoyaltyInformationManager_(Context context) {
        context_ = context;
    }

    public static LoyaltyInformationManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LoyaltyInformationManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        accountData = AccountData_.getInstance_(context_);
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        // init() runs last, after both fields are set. It runs only once per process, because
        // init_ runs only when the singleton is first made.
        init();
    }

}
