/*
 * Builds a scanning utilities object that only stores a context and an optional fragment, since
 * init_ sets no fields; each getInstance_ call makes a new object.
 */
package com.zalrelio.mss.ui.helper;

import android.content.Context;

public final class MSScanningUtils_
    extends MSScanningUtils
{

    private Context context_;
    private Object rootFragment_;

    private MSScanningUtils_(Context context) {
        context_ = context;
        init_();
    }

    public static MSScanningUtils_ getInstance_(Context context) {
        return new MSScanningUtils_(context);
    }

    /**
     * Only swaps the stored context; init_ has nothing to refresh.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSScanningUtils_ getInstance_(Context context, Object rootFragment) {
        return new MSScanningUtils_(context, rootFragment);
    }

    private MSScanningUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

}
