/*
 * Supplies PriceLabelValueMapper with its Context by storing it privately and pushing it through
 * init_ into the inherited context field, both at construction and on each rebind. The optional
 * root fragment is only kept.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class PriceLabelValueMapper_
        extends PriceLabelValueMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
        context = context_;
    }

    public static PriceLabelValueMapper_ getInstance_(Context context) {
        return new PriceLabelValueMapper_(context);
    }

    /**
     * Replaces the Context on this same object; rootFragment_ keeps whatever the factory supplied.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static PriceLabelValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new PriceLabelValueMapper_(context, rootFragment);
    }

    private PriceLabelValueMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private PriceLabelValueMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
