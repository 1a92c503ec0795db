/*
 * Gives ServiceCounterMapper a Context: the factory stores it in context_, and init_ copies it
 * into the inherited context field. rebind repeats this for a new Context without creating a new
 * object.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class ServiceCounterMapper_
        extends ServiceCounterMapper
{

    private Context context_;
    private Object rootFragment_;

    /**
     * Copies whatever context_ holds, so rebind(null) leaves the inherited field null.
     */
    private void init_() {
        context = context_;
    }

    public static ServiceCounterMapper_ getInstance_(Context context) {
        return new ServiceCounterMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static ServiceCounterMapper_ getInstance_(Context context, Object rootFragment) {
        return new ServiceCounterMapper_(context, rootFragment);
    }

    private ServiceCounterMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private ServiceCounterMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
