/*
 * Creates PaybackMapper instances bound to a Context. Each getInstance_ call returns a new object,
 * and init_ copies the stored context into the inherited context field. The rootFragment argument
 * is only stored.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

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
        context = context_;
    }

    /**
     * Reuses the mapper with another context, updating both context_ and the inherited field.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static PaybackMapper_ getInstance_(Context context, Object rootFragment) {
        return new PaybackMapper_(context, rootFragment);
    }

    private PaybackMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
