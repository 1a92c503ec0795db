/*
 * Factory subclass that creates the adapter and fills its injected fields. Each constructor stores
 * the context and an optional root fragment, then init_ gets a list helper through its
 * getInstance_ and copies the context into mContext. Each getInstance_ call returns a new adapter.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.content.Context;

public final class ShoppingHistoryListAdapterLegacy_ extends ShoppingHistoryListAdapterLegacy {
    private Context context_;
    private Object rootFragment_;

    private ShoppingHistoryListAdapterLegacy_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingHistoryListAdapterLegacy_ getInstance_(Context context) {
        return new ShoppingHistoryListAdapterLegacy_(context);
    }

    private void init_() {
        mShoppingHistoryListHelper = ShoppingHistoryListHelperLegacy_.getInstance_(context_, rootFragment_);
        mContext = context_;
    }

    /**
     * Re-runs init_, so the helper is fetched again for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingHistoryListAdapterLegacy_ getInstance_(Context context, Object fragment) {
        return new ShoppingHistoryListAdapterLegacy_(context, fragment);
    }

    private ShoppingHistoryListAdapterLegacy_(Context context, Object fragment) {
        context_ = context;
        rootFragment_ = fragment;
        init_();
    }
}
