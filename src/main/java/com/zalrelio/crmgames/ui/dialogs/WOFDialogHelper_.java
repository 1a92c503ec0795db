/*
 * Creates a new WOFDialogHelper on every getInstance_ call and injects its view manager from the
 * stored context. The root fragment is stored but init_ does not pass it on, and rebind replaces
 * the context and fetches the view manager again.
 */
package com.zalrelio.crmgames.ui.dialogs;

import android.content.Context;

import com.zalrelio.uicore.navigation.ViewManager_;

public final class WOFDialogHelper_
    extends WOFDialogHelper
{

    private Context context_;
    private Object rootFragment_;

    private WOFDialogHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static WOFDialogHelper_ getInstance_(Context context) {
        return new WOFDialogHelper_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static WOFDialogHelper_ getInstance_(Context context, Object rootFragment) {
        return new WOFDialogHelper_(context, rootFragment);
    }

    private WOFDialogHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        viewManager = ViewManager_.getInstance_(context_);
    }

}
