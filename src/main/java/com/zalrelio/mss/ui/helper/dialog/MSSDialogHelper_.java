/*
 * Builds MSSDialogHelper objects and fills their viewManager from the ViewManager_ factory for the
 * given context. Each getInstance_ call creates a new object. rebind swaps the context and runs
 * init_ again, so viewManager is fetched anew for the new context.
 */
package com.zalrelio.mss.ui.helper.dialog;

import android.content.Context;

import com.zalrelio.uicore.navigation.ViewManager_;

public final class MSSDialogHelper_
    extends MSSDialogHelper
{

    private Context context;
    /**
     * Only stored here; init_ does not read it.
     */
    private Object rootFragment;

    private MSSDialogHelper_(Context context) {
        this.context = context;
        init_();
    }

    public static MSSDialogHelper_ getInstance_(Context context) {
        return new MSSDialogHelper_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public static MSSDialogHelper_ getInstance_(Context context, Object rootFragment) {
        return new MSSDialogHelper_(context, rootFragment);
    }

    private MSSDialogHelper_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    private void init_() {
        viewManager = ViewManager_.getInstance_(context);
    }

}
