/*
 * Subclasses PrivaTraManagerImpl to fill its coreConfig and viewModel fields from a Context. Each
 * getInstance_ call creates a new manager, but viewModel comes from
 * PrivaTraPaymentViewModel_.getInstance_, which always returns one shared object, so every manager
 * sees the same view model.
 */
package com.zalrelio.privatra;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;

public final class PrivaTraManagerImpl_
    extends PrivaTraManagerImpl
{

    private Context appContext_;
    private Object rootFragment_;

    private PrivaTraManagerImpl_(Context context) {
        appContext_ = context;
        init_();
    }

    public static PrivaTraManagerImpl_ getInstance_(Context context) {
        return new PrivaTraManagerImpl_(context);
    }

    private void init_() {
        coreConfig = CoreConfig_.getInstance_(appContext_);
        viewModel = PrivaTraPaymentViewModel_.getInstance_(appContext_);
    }

    /**
     * Swaps the context and reruns init_, so coreConfig is looked up again while viewModel stays
     * the shared instance.
     */
    public void rebind(Context context) {
        appContext_ = context;
        init_();
    }

    public static PrivaTraManagerImpl_ getInstance_(Context context, Object rootFragment) {
        return new PrivaTraManagerImpl_(context, rootFragment);
    }

    private PrivaTraManagerImpl_(Context context, Object rootFragment) {
        appContext_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
