/*
 * Creates a LabelValueMapper bound to a context, and each getInstance_ call returns a new
 * instance. init_ copies the held context into the mapper's context field. rebind swaps in another
 * context and copies it again.
 */
package com.zalrelio.uicore.offersbase.valuemappers.cards;

import android.content.Context;

public final class LabelValueMapper_
        extends LabelValueMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
        context = context_;
    }

    public static LabelValueMapper_ getInstance_(Context context) {
        return new LabelValueMapper_(context);
    }

    /**
     * The root fragment passed at creation is kept across rebinding.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static LabelValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new LabelValueMapper_(context, rootFragment);
    }

    private LabelValueMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private LabelValueMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
