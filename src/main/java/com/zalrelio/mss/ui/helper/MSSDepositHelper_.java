/*
 * Builds a deposit helper that holds a context and an optional fragment; init_ sets nothing, so
 * construction only stores these values, and each getInstance_ call makes a new object.
 */
package com.zalrelio.mss.ui.helper;

import android.content.Context;

public final class MSSDepositHelper_
    extends MSSDepositHelper
{

    private Context context_;
    private Object rootFragment_;

    private MSSDepositHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static MSSDepositHelper_ getInstance_(Context context) {
        return new MSSDepositHelper_(context);
    }

    /**
     * Only replaces the stored context, since init_ has nothing to refresh.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSSDepositHelper_ getInstance_(Context context, Object rootFragment) {
        return new MSSDepositHelper_(context, rootFragment);
    }

    private MSSDepositHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

}
