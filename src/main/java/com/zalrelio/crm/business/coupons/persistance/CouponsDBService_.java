/*
 * Keeps one CouponsDBService per process. The first getInstance_ call builds it from the
 * application context and sets cblPersistenceManager and featuresManager, and every later call
 * returns that same object.
 */
package com.zalrelio.crm.business.coupons.persistance;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.featureflags.FeaturesManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponsDBService_ extends CouponsDBService {

    private static CouponsDBService_ instance_;
    private Context context_;

    private CouponsDBService_(Context context) {
        context_ = context;
    }

    public static CouponsDBService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set to null while the object is built, and the
            // saved one is put back afterwards, so the caller's notifier is the same before and
            // after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CouponsDBService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
    }

}
