/*
 * Process-wide single NotificationConsumerController, created on the first getInstance_ call and
 * bound to the application context. init_ then fills the bottom navigation handler, view manager
 * and campaign push manager fields from their shared instances. Every later call returns that same
 * object and ignores the context it is given.
 */
package com.zalrelio.zalrelio.pushnotification;

import android.content.Context;

import com.zalrelio.common.analytics.AdobeCampaignManager_;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class NotificationConsumerController_
        extends NotificationConsumerController {


    private Context context_;
    private Object rootFragment_;

    private static NotificationConsumerController_ instance_;

    private NotificationConsumerController_(Context context) {
        context_ = context;

    }

    private NotificationConsumerController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;

    }

    public static NotificationConsumerController_ getInstance_(Context context) {
        if (instance_ == null) {
            // With a null notifier in place, construction and init_ attach no view listeners to a
            // caller's notifier; the prior notifier is restored right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NotificationConsumerController_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mBottomNavigationHandler = BottomNavigationHandler_.getInstance_(context_);
        mViewManager = ViewManager_.getInstance_(context_);
        // On the getInstance_ path rootFragment_ is still null, because the one-argument
        // constructor is the one used there.
        mCampaignClassicPushManager = AdobeCampaignManager_.getInstance_(context_, rootFragment_);
    }

}
