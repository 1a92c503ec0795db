/*
 * Supplies BonusBuyDiscountRenderer's context. Each getInstance_ returns a new instance, and
 * constructors and rebind store the context and call init_. init_ copies the context into mContext
 * for colors and strings; the root fragment is kept but never read.
 */
package com.zalrelio.uicore.renderer.discount.bonusbuy;

import android.content.Context;

public final class BonusBuyDiscountRenderer_
    extends BonusBuyDiscountRenderer
{

    private Context context_;
    private Object rootFragment_;

    private BonusBuyDiscountRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static BonusBuyDiscountRenderer_ getInstance_(Context context) {
        return new BonusBuyDiscountRenderer_(context);
    }

    private void init_() {
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static BonusBuyDiscountRenderer_ getInstance_(Context context, Object rootFragment) {
        return new BonusBuyDiscountRenderer_(context, rootFragment);
    }

    private BonusBuyDiscountRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
