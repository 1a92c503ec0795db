/*
 * Builds a PaybackMapper together with its own PaybackStringValidator and the given context. Every
 * getInstance_ call constructs a new mapper, and rebind rebuilds the dependencies against a new
 * context.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

import com.zalrelio.uicore.controls.PaybackStringValidator_;

public final class PaybackMapper_
    extends PaybackMapper
{

    private Context context_;
    private Object rootFragment_;

    private PaybackMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static PaybackMapper_ getInstance_(Context context) {
        return new PaybackMapper_(context);
    }

    private void init_() {
        // The validator gets the same context and root fragment. rebind therefore replaces it with
        // a fresh instance, while an instance from the one-argument factory passes a null root
        // fragment.
        paybackStringValidator = PaybackStringValidator_.getInstance_(context_, rootFragment_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static PaybackMapper_ getInstance_(Context context, Object rootFragment) {
        return new PaybackMapper_(context, rootFragment);
    }

    private PaybackMapper_(Context context, Object rootFragment) {
        context_ = context;
        // rootFragment_ must be assigned before init_, which reads it.
        rootFragment_ = rootFragment;
        init_();
    }

}
