/*
 * Creates a new PIN validator on each getInstance_ call. Since init_ sets nothing, the
 * constructors and rebind only record the context and, when given, the root fragment.
 */
package com.zalrelio.mpay.ui.pin;

import android.content.Context;

public final class MPayPinValidator_
    extends MPayPinValidator
{

    private Context context_;
    private Object rootFragment_;

    private MPayPinValidator_(Context context) {
        context_ = context;
        init_();
    }

    private MPayPinValidator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static MPayPinValidator_ getInstance_(Context context) {
        return new MPayPinValidator_(context);
    }

    public static MPayPinValidator_ getInstance_(Context context, Object rootFragment) {
        return new MPayPinValidator_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Replaces the stored context; init_ then has nothing to refresh.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
