/*
 * Lazily creates one shared navigation helper and gives it the user-profile view model, view
 * manager and facade, all built from the application context. The static instance is made on the
 * first getInstance_ call and returned unchanged on every later call, so the contexts passed
 * afterwards are ignored.
 */
package com.zalrelio.mpay.ui.navigation;

import android.content.Context;

import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayNavigationHelper_
    extends MPayNavigationHelper
{

    private static MPayNavigationHelper_ instance_;
    private Context context_;
    private Object rootFragment_;

    private MPayNavigationHelper_(Context context) {
        this.context_ = context;
    }

    private MPayNavigationHelper_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    /**
     * Only the application context is kept, so the cached instance does not hold the caller's
     * Activity. The current notifier is cleared while init_ runs, so creating the dependencies
     * does not register with whichever screen's notifier is active, and it is restored afterwards.
     */
    public static MPayNavigationHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MPayNavigationHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        userProfileViewModel = MPayUserProfileViewModel_.getInstance_(context_);
        viewManager = ViewManager_.getInstance_(context_);
        mPayFacade = MPayFacade_.getInstance_(context_);
    }

}
