/*
 * Concrete service counter renderer whose only injected field, mContext, is set from the context
 * given at creation.
 */
package com.zalrelio.uicore.renderer.servicecounter;

import android.content.Context;

public final class ServiceCounterRenderer_ extends ServiceCounterRenderer {
    private Context context_;

    private Object rootFragment_;

    private ServiceCounterRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static ServiceCounterRenderer_ getInstance_(Context context) {
        return new ServiceCounterRenderer_(context);
    }

    private void init_() {
        mContext = context_;
    }

    /**
     * Swaps in a new context and reassigns mContext through init_, keeping any stored fragment.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Both factories return a new instance on every call.
     */
    public static ServiceCounterRenderer_ getInstance_(Context context, Object rootFragment) {
        return new ServiceCounterRenderer_(context, rootFragment);
    }

    private ServiceCounterRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }
}
