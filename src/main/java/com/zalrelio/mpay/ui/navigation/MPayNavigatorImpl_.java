/*
 * Binds the navigator to a context. Each getInstance_ call builds a new object rather than sharing
 * one, and init_ has nothing to inject.
 */
package com.zalrelio.mpay.ui.navigation;

import android.content.Context;

public final class MPayNavigatorImpl_
    extends MPayNavigatorImpl
{

    private Context context_;
    private Object rootFragment_;

    private MPayNavigatorImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayNavigatorImpl_ getInstance_(Context context) {
        return new MPayNavigatorImpl_(context);
    }

    public static MPayNavigatorImpl_ getInstance_(Context context, Object rootFragment) {
        return new MPayNavigatorImpl_(context, rootFragment);
    }

    private MPayNavigatorImpl_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Swaps the held context and runs init_ again, so a caller can move the same instance over to
     * a new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
