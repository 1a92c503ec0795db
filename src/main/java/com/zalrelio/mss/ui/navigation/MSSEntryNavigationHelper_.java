/*
 * Keeps one shared MSSEntryNavigationHelper for the process and fills its view, persistence,
 * networking, terms, location and feature-flag fields from their factories. The first getInstance_
 * call builds it with the application context and runs init_; later calls return the same object,
 * whatever context they pass.
 */
package com.zalrelio.mss.ui.navigation;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.mss.data.MSSPersistenceManager_;
import com.zalrelio.mss.networking.MSSRepository_;
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsManager_;
import com.zalrelio.mss.ui.helper.MSSLocationHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSEntryNavigationHelper_
    extends MSSEntryNavigationHelper
{

    private static MSSEntryNavigationHelper_ instance_;
    private Context context;
    private Object rootFragment;

    private MSSEntryNavigationHelper_(Context context) {
        this.context = context;
    }

    public static MSSEntryNavigationHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is current while the shared object is built, so nothing it creates
            // registers for the view callbacks of whichever screen asked first.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holds the application context rather than the caller's, so the long-lived instance
            // does not keep an activity alive.
            instance_ = new MSSEntryNavigationHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        viewManager = ViewManager_.getInstance_(context);
        mssPersistenceManager = MSSPersistenceManager_.getInstance_(context);
        mssRepository = MSSRepository_.getInstance_(context);
        mssTermsAndConditionsManager = MSSTermsAndConditionsManager_.getInstance_(context, rootFragment);
        mssLocationHelper = MSSLocationHelper_.getInstance_(context, rootFragment);
        featuresManager = FeaturesManager_.getInstance_(context);
    }

    private MSSEntryNavigationHelper_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

}
