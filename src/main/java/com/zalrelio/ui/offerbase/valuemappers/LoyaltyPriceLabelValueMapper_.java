/*
 * Creates LoyaltyPriceLabelValueMapper instances bound to an Android Context. Each constructor and
 * rebind stores the Context, then init_ copies it into the parent's inherited context field, so
 * that field tracks the latest bound Context.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class LoyaltyPriceLabelValueMapper_
        extends LoyaltyPriceLabelValueMapper
{

    private Context context_;
    private Object rootFragment_;

    /**
     * Runs after context_ is set; during super() the inherited field has not yet received it.
     */
    private void init_() {
        context = context_;
    }

    public static LoyaltyPriceLabelValueMapper_ getInstance_(Context context) {
        return new LoyaltyPriceLabelValueMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static LoyaltyPriceLabelValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyPriceLabelValueMapper_(context, rootFragment);
    }

    private LoyaltyPriceLabelValueMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private LoyaltyPriceLabelValueMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
