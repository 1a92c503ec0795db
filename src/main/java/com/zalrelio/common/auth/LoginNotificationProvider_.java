/*
 * Lazily builds one process-wide LoginNotificationProvider_ and sets its inherited coreFacade and
 * context fields in init_. The first getInstance_ call creates and initializes it with the
 * view-change notifier cleared, then restores that notifier. Every later call returns the same
 * instance, whatever context it passes.
 */
package com.zalrelio.common.auth;

import android.content.Context;

import com.zalrelio.common.facade.CoreFacade_;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginNotificationProvider_
    extends LoginNotificationProvider
{

    private static LoginNotificationProvider_ instance_;
    private Context context_;
    private Object rootFragment_;

    private LoginNotificationProvider_(Context context) {
        context_ = context;
    }

    public static LoginNotificationProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored instead of the caller's, so the provider outlives
            // the screen that created it.
            instance_ = new LoginNotificationProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        coreFacade = CoreFacade_.getInstance_(context_);
        context = context_;
    }

    @SuppressWarnings("unused")
    private LoginNotificationProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
