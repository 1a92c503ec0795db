/*
 * Keeps one PartnerBenefitsDBService per process. The first getInstance_ call builds it from the
 * application context and sets cblPersistenceManager; every later call, including the one from
 * PartnerBenefitsRepository_, returns that same object.
 */
package com.zalrelio.crm.business.partnerbenefits.persistence;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class PartnerBenefitsDBService_ extends PartnerBenefitsDBService {

    private static PartnerBenefitsDBService_ instance_;
    private Context context_;

    private PartnerBenefitsDBService_(Context context) {
        context_ = context;
    }

    public static PartnerBenefitsDBService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's notifier is swapped for null during the build and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PartnerBenefitsDBService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
    }

}
