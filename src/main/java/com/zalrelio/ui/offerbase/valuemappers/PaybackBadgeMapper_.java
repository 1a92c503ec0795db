/*
 * Creates PaybackBadgeMapper instances bound to a Context. Each getInstance_ call returns a new
 * object, and init_ copies the stored context into the inherited context field. The rootFragment
 * argument is only stored.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class PaybackBadgeMapper_
    extends PaybackBadgeMapper
{

    private Context context_;
    private Object rootFragment_;

    private PaybackBadgeMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static PaybackBadgeMapper_ getInstance_(Context context) {
        return new PaybackBadgeMapper_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Points an existing mapper at a different context, updating both context_ and the inherited
     * field.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static PaybackBadgeMapper_ getInstance_(Context context, Object rootFragment) {
        return new PaybackBadgeMapper_(context, rootFragment);
    }

    private PaybackBadgeMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
