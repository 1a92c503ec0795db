/*
 * Wraps SpecialOfferBadgeMapper with static factories and a rebind method. Each routes its Context
 * through context_ into the inherited context field via init_, so the parent sees the Context only
 * after its own constructor finishes.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class SpecialOfferBadgeMapper_
        extends SpecialOfferBadgeMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
        context = context_;
    }

    public static SpecialOfferBadgeMapper_ getInstance_(Context context) {
        return new SpecialOfferBadgeMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static SpecialOfferBadgeMapper_ getInstance_(Context context, Object rootFragment) {
        return new SpecialOfferBadgeMapper_(context, rootFragment);
    }

    private SpecialOfferBadgeMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    /**
     * rootFragment_ is recorded here but not passed into the parent.
     */
    private SpecialOfferBadgeMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
