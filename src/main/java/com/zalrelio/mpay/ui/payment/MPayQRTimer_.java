/*
 * Ties the QR timer to a context. Each getInstance_ call constructs a new instance, and init_ has
 * nothing to inject.
 */
package com.zalrelio.mpay.ui.payment;

import android.content.Context;

public final class MPayQRTimer_
    extends MPayQRTimer
{

    private Context context_;
    private Object rootFragment_;

    private MPayQRTimer_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayQRTimer_ getInstance_(Context context) {
        return new MPayQRTimer_(context);
    }

    public static MPayQRTimer_ getInstance_(Context context, Object rootFragment) {
        return new MPayQRTimer_(context, rootFragment);
    }

    private MPayQRTimer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Replaces the context and runs init_ again, so one timer object can follow a new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
