/*
 * Fills in LoyaltyPointsListAdapter's injected fields from a Context: each constructor and rebind
 * runs init_, which fetches a ViewManager for that context and stores the context as the adapter's
 * root context. getInstance_ returns a new adapter on every call rather than a shared one.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;

import com.zalrelio.uicore.navigation.ViewManager_;

public final class LoyaltyPointsListAdapter_
    extends LoyaltyPointsListAdapter
{

    private Context context_;
    private Object rootFragment_;

    private LoyaltyPointsListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyPointsListAdapter_ getInstance_(Context context) {
        return new LoyaltyPointsListAdapter_(context);
    }

    private void init_() {
        mViewManager = ViewManager_.getInstance_(context_);
        mContext = context_;
    }

    /**
     * Points both injected fields at the new context, replacing the earlier ones.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyPointsListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyPointsListAdapter_(context, rootFragment);
    }

    private LoyaltyPointsListAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
