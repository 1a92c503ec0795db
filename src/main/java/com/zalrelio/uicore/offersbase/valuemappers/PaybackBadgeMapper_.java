/*
 * Creates PaybackBadgeMapper instances and copies the given Context into the inherited context
 * field. Each getInstance_ call returns a new object, not a shared one, and rebind later points an
 * existing mapper at a different context.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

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
        // Copying the field in init_ means that construction and rebind both update the inherited
        // field the same way.
        context = context_;
    }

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
