/*
 * Creates PaybackStringValidator instances; each getInstance_ call returns a new object. The
 * stored context and rootFragment are only kept in fields, and rebind only replaces the stored
 * context.
 */
package com.zalrelio.uicore.controls;

import android.content.Context;

public final class PaybackStringValidator_
    extends PaybackStringValidator
{

    private Context context_;
    private Object rootFragment_;

    private PaybackStringValidator_(Context context) {
        context_ = context;
        init_();
    }

    public static PaybackStringValidator_ getInstance_(Context context) {
        return new PaybackStringValidator_(context);
    }

    /**
     * Empty because the validator takes its Context as an argument of getValidatedPayBackString
     * rather than holding it.
     */
    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static PaybackStringValidator_ getInstance_(Context context, Object rootFragment) {
        return new PaybackStringValidator_(context, rootFragment);
    }

    private PaybackStringValidator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
