/*
 * Provides one shared checkout view model per process, created lazily on the first getInstance_
 * call. Creation uses the application context, injects the facade and then runs the parent's
 * init(); later calls return the same object whatever context they pass.
 */
package com.zalrelio.mss.ui.checkout;

import android.content.Context;

import com.zalrelio.mss.facade.MSSFacade_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSStepCheckoutViewModel_
    extends MSSStepCheckoutViewModel
{

    private Context context_;
    private Object rootFragment_;
    private static MSSStepCheckoutViewModel_ instance_;

    private MSSStepCheckoutViewModel_(Context context) {
        context_ = context;
    }

    private MSSStepCheckoutViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MSSStepCheckoutViewModel_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current notifier during creation so a caller's installed notifier, such
            // as a fragment's during onCreate, gets no registrations from this setup.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context keeps the singleton from holding the first caller's
            // activity.
            instance_ = new MSSStepCheckoutViewModel_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The facade is set before init() so init can rely on it.
        mssFacade = MSSFacade_.getInstance_(context_);
        init();
    }

}
