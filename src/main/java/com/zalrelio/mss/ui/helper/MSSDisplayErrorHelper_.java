/*
 * Builds an error display helper and supplies it with a dialog helper created for the same context
 * and fragment; each getInstance_ call makes a new object.
 */
package com.zalrelio.mss.ui.helper;

import android.content.Context;

import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper_;

public final class MSSDisplayErrorHelper_
    extends MSSDisplayErrorHelper
{

    private Context context_;
    private Object rootFragment_;

    private MSSDisplayErrorHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static MSSDisplayErrorHelper_ getInstance_(Context context) {
        return new MSSDisplayErrorHelper_(context);
    }

    /**
     * A rebind creates a fresh dialog helper for the new context while reusing the stored
     * fragment.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSSDisplayErrorHelper_ getInstance_(Context context, Object rootFragment) {
        return new MSSDisplayErrorHelper_(context, rootFragment);
    }

    private MSSDisplayErrorHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // Passes rootFragment_ through, which is null when the single-argument factory was used.
        mssDialogHelper = MSSDialogHelper_.getInstance_(context_, rootFragment_);
    }

}
