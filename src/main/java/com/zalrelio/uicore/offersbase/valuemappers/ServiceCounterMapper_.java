/*
 * Builds ServiceCounterMapper objects and keeps their inherited context field in step with the
 * context given at creation or on rebind.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

public final class ServiceCounterMapper_
        extends ServiceCounterMapper {

    private Context context_;
    private Object rootFragment_;

    private ServiceCounterMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static ServiceCounterMapper_ getInstance_(Context context) {
        return new ServiceCounterMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    /**
     * InfoViewProductDetails_ calls this with a null root fragment, so every such view gets a new
     * mapper.
     */
    public static ServiceCounterMapper_ getInstance_(Context context, Object rootFragment) {
        return new ServiceCounterMapper_(context, rootFragment);
    }

    private ServiceCounterMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // The only inherited field this sets, so it reads context_, which must already be
        // assigned.
        context = context_;
    }

}
