/*
 * Builds one process-wide WOFRepository on first request and fills in its WOF service and account
 * data. getInstance_ creates it from the application context, and init_ runs while the current
 * view-change notifier is cleared; the caller's notifier is restored afterwards.
 */
package com.zalrelio.crmgames.business;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WOFRepository_
    extends WOFRepository
{

    private Context context_;
    private Object rootFragment_;
    /**
     * Stays null until the first getInstance_ call, then holds the one shared repository.
     */
    private static WOFRepository_ instance_;

    private WOFRepository_(Context context) {
        context_ = context;
    }

    public static WOFRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, not the caller's context, so the long-lived
            // singleton keeps no activity alive.
            instance_ = new WOFRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The one-argument constructor never sets rootFragment_, so the service is always built
        // here with a null root fragment.
        wofService = WOFService_.getInstance_(context_, rootFragment_);
        accountData = AccountData_.getInstance_(context_);
    }

    private WOFRepository_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
