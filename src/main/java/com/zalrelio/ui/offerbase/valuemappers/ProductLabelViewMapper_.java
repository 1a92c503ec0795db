/*
 * Builds ProductLabelViewMapper objects whose inherited context field is filled from the Context
 * handed to a factory. rebind can later point an existing instance at a different Context.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class ProductLabelViewMapper_
        extends ProductLabelViewMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
        context = context_;
    }

    /**
     * Returns a fresh instance on every call, with rootFragment_ left null.
     */
    public static ProductLabelViewMapper_ getInstance_(Context context) {
        return new ProductLabelViewMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static ProductLabelViewMapper_ getInstance_(Context context, Object rootFragment) {
        return new ProductLabelViewMapper_(context, rootFragment);
    }

    private ProductLabelViewMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    /**
     * Both fields are stored before init_ reads context_.
     */
    private ProductLabelViewMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
