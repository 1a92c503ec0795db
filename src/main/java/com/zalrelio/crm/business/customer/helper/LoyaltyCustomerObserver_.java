/*
 * getInstance_ creates the object on its first call from the caller's application context. It
 * returns that same object on every later call, whatever context is passed then.
 */
package com.zalrelio.crm.business.customer.helper;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton of LoyaltyCustomerObserver; it has no injected fields.
 */
public final class LoyaltyCustomerObserver_
    extends LoyaltyCustomerObserver
{

    private Context applicationContext;
    private Object rootFragment;
    private static LoyaltyCustomerObserver_ instance;

    private LoyaltyCustomerObserver_(Context context) {
        applicationContext = context;
    }

    private LoyaltyCustomerObserver_(Context context, Object rootFragment) {
        applicationContext = context;
        this.rootFragment = rootFragment;
    }

    public static LoyaltyCustomerObserver_ getInstance_(Context context) {
        if (instance == null) {
            // During the build the current view-change notifier is replaced by null, and the saved
            // one is restored right after. The caller's notifier is therefore unchanged once
            // getInstance_ returns.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LoyaltyCustomerObserver_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
    }

}
