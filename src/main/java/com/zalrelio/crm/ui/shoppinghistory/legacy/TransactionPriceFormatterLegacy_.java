/*
 * Factory subclass of the price formatter that injects its root context. Each getInstance_ call
 * builds a new instance, stores the given context and runs init_, which copies that context into
 * mContext. rebind repeats this injection for a different context on the same instance.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.content.Context;

public final class TransactionPriceFormatterLegacy_
    extends TransactionPriceFormatterLegacy
{

    private Context context_;
    /**
     * Set only by the two-argument factory; init_ never reads it.
     */
    private Object rootFragment_;

    private TransactionPriceFormatterLegacy_(Context context) {
        super();
        context_ = context;
        init_();
    }

    public static TransactionPriceFormatterLegacy_ getInstance_(Context context) {
        return new TransactionPriceFormatterLegacy_(context);
    }

    private void init_() {
        // Single injection point, so mContext always tracks the last context given to the
        // constructor or to rebind.
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static TransactionPriceFormatterLegacy_ getInstance_(Context context, Object rootFragment) {
        return new TransactionPriceFormatterLegacy_(context, rootFragment);
    }

    private TransactionPriceFormatterLegacy_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
