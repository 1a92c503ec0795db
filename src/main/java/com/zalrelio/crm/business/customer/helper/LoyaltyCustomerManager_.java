/*
 * Keeps one LoyaltyCustomerManager for the whole process and creates it the first time
 * getInstance_ is called. Creation fills the inherited collaborator fields from their own
 * getInstance_ singletons. Only after that does it run the base class's init(), so init can rely
 * on every collaborator being set.
 */
package com.zalrelio.crm.business.customer.helper;

import android.content.Context;

import com.zalrelio.common.coroutine.DispatcherHelper_;
import com.zalrelio.crm.business.coupons.CouponsRepository_;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerReentrantReadWriteLock_;

import zalrelio.com.accountkit.oauth.AuthController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyCustomerManager_
    extends LoyaltyCustomerManager
{

    private Context applicationContext;
    private Object rootFragment;
    /**
     * Holds the shared instance. It stays null until the first getInstance_ call and nothing here
     * resets it.
     */
    private static LoyaltyCustomerManager_ instance;

    private LoyaltyCustomerManager_(Context context) {
        applicationContext = context;
    }

    private LoyaltyCustomerManager_(Context context, Object rootFragment) {
        applicationContext = context;
        this.rootFragment = rootFragment;
    }

    public static LoyaltyCustomerManager_ getInstance_(Context context) {
        if (instance == null) {
            // Clears any active view-change notifier while the manager is built, so construction
            // runs with no notifier in place. The previous notifier is put back once init_
            // returns.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context rather than the caller's, so the long-lived singleton
            // does not keep a shorter-lived context such as an activity.
            instance = new LoyaltyCustomerManager_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
        authController = AuthController_.getInstance_(applicationContext);
        couponsRepository = CouponsRepository_.getInstance_(applicationContext);
        loyaltyCustomerObserver = LoyaltyCustomerObserver_.getInstance_(applicationContext);
        loyaltyCustomerReentrantReadWriteLock = LoyaltyCustomerReentrantReadWriteLock_.getInstance_(applicationContext);
        // On the getInstance_ path rootFragment is still null, so this call and the next receive
        // null as their second argument.
        loyaltyCustomerMapper = LoyaltyCustomerMapper_.getInstance_(applicationContext, rootFragment);
        dispatcherHelper = DispatcherHelper_.getInstance_(applicationContext, rootFragment);
        // Runs last, so the base class's init() sees every field assigned above.
        init();
    }

}
