/*
 * Concrete payback renderer that fills the inherited context and string validator from a given
 * context. Every constructor and rebind run init_, so the fields follow the latest context passed
 * in.
 */
package com.zalrelio.uicore.renderer.payback;

import android.content.Context;

import com.zalrelio.uicore.controls.PaybackStringValidator_;

public final class PaybackRenderer_ extends PaybackRenderer {
    private Context context_;

    private Object rootFragment_;

    private PaybackRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static PaybackRenderer_ getInstance_(Context context) {
        return new PaybackRenderer_(context);
    }

    private void init_() {
        // The validator gets rootFragment_, which stays null for instances made with the
        // one-argument factory; rebind keeps whatever fragment was set at creation.
        mPaybackStringValidator = PaybackStringValidator_.getInstance_(context_, rootFragment_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static PaybackRenderer_ getInstance_(Context context, Object rootFragment) {
        return new PaybackRenderer_(context, rootFragment);
    }

    private PaybackRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }
}
