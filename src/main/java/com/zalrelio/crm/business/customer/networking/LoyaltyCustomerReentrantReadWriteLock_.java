/*
 * Supplies one LoyaltyCustomerReentrantReadWriteLock for the whole process, so every caller of
 * getInstance_ shares the same object. The first call builds it from the application context, and
 * later calls ignore their argument.
 */
package com.zalrelio.crm.business.customer.networking;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton of LoyaltyCustomerReentrantReadWriteLock; it has no injected fields.
 */
public final class LoyaltyCustomerReentrantReadWriteLock_
    extends LoyaltyCustomerReentrantReadWriteLock
{

    private Context applicationContext;
    private Object rootFragment;
    private static LoyaltyCustomerReentrantReadWriteLock_ instance;

    private LoyaltyCustomerReentrantReadWriteLock_(Context context) {
        applicationContext = context;
    }

    private LoyaltyCustomerReentrantReadWriteLock_(Context context, Object rootFragment) {
        applicationContext = context;
        this.rootFragment = rootFragment;
    }

    public static LoyaltyCustomerReentrantReadWriteLock_ getInstance_(Context context) {
        if (instance == null) {
            // Construction runs with the view-change notifier set to null, and the notifier that
            // was current before is restored as soon as init_ has run.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LoyaltyCustomerReentrantReadWriteLock_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
    }

}
