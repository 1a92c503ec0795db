/*
 * Factory subclass of the shopping history list helper that keeps the context it was created with
 * and, optionally, a root fragment. Every getInstance_ call returns a fresh instance and does no
 * caching. rebind swaps the stored context and reruns init_, which has nothing to inject for this
 * helper.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.content.Context;

public final class ShoppingHistoryListHelperLegacy_
    extends ShoppingHistoryListHelperLegacy
{

    private Context context_;
    /**
     * Set only by the two-argument factory and otherwise null.
     */
    private Object rootFragment_;

    private ShoppingHistoryListHelperLegacy_(Context context) {
        super();
        context_ = context;
        init_();
    }

    public static ShoppingHistoryListHelperLegacy_ getInstance_(Context context) {
        return new ShoppingHistoryListHelperLegacy_(context);
    }

    /**
     * Replaces the context on an existing instance and does not create a new one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingHistoryListHelperLegacy_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingHistoryListHelperLegacy_(context, rootFragment);
    }

    private ShoppingHistoryListHelperLegacy_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

}
