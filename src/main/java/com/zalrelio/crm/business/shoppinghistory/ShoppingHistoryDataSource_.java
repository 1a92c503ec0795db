/*
 * Builds ShoppingHistoryDataSource as a process-wide singleton, injects its fields and then calls
 * its init. The first call to getInstance_ creates the instance with the application context, and
 * later calls return that same object whatever context they pass. The current
 * OnViewChangedNotifier is cleared while the object is built and restored afterwards.
 */
package com.zalrelio.crm.business.shoppinghistory;

import android.content.Context;

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingHistoryDataSource_
        extends ShoppingHistoryDataSource
{

    private Context context_;
    /**
     * Stays null on the getInstance_ path, which uses the one-argument constructor, so the fetcher
     * is built without a root fragment.
     */
    private Object rootFragment_;
    private static ShoppingHistoryDataSource_ instance_;

    private ShoppingHistoryDataSource_(Context context) {
        context_ = context;
    }

    private ShoppingHistoryDataSource_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ShoppingHistoryDataSource_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ShoppingHistoryDataSource_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Fields are set before init() because init registers with mLoyaltyCustomerObserver and
     * creates the LiveData the fetcher feeds.
     */
    private void init_() {
        mShoppingHistoryFetcher = ShoppingHistoryFetcher_.getInstance_(context_, rootFragment_);
        mLoyaltyCustomerObserver = LoyaltyCustomerObserver_.getInstance_(context_);
        mContext = context_;
        init();
    }

}
