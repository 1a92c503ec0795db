/*
 * Process-wide single DynamicLinksHandler, created lazily on the first getInstance_ call and bound
 * to the application context. After construction, init_ fills the bottom navigation handler, view
 * manager and core config fields from those classes' own shared instances. Later calls return the
 * same object whatever context they pass.
 */
package com.zalrelio.zalrelio.pushnotification;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class DynamicLinksHandler_
        extends DynamicLinksHandler {


    private Context context_;
    private Object rootFragment_;

    private static DynamicLinksHandler_ instance_;

    private DynamicLinksHandler_(Context context) {
        context_ = context;

    }

    private DynamicLinksHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;

    }

    public static DynamicLinksHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            // A null notifier is installed during construction so the new instance registers
            // nothing with a caller's notifier; the previous one is restored afterward.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored instead of the caller's, so the long-lived
            // instance keeps no activity reference.
            instance_ = new DynamicLinksHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        bottomNavigationHandler = BottomNavigationHandler_.getInstance_(context_);
        viewManager = ViewManager_.getInstance_(context_);
        coreConfig = CoreConfig_.getInstance_(context_);
    }

}
