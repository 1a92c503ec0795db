/*
 * Builds MPayDialogDisplayer objects with their inherited viewManager field filled from the given
 * Context. Each getInstance_ call makes a new object, not a shared one. rebind swaps in a new
 * Context and re-runs init_, so viewManager is fetched again for that Context.
 */
package com.zalrelio.mpay.ui.dialogs;

import android.content.Context;

import com.zalrelio.uicore.navigation.ViewManager_;

public final class MPayDialogDisplayer_
    extends MPayDialogDisplayer {

    private Context context_;
    private Object rootFragment_;

    private MPayDialogDisplayer_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayDialogDisplayer_ getInstance_(Context context) {
        return new MPayDialogDisplayer_(context);
    }

    public static MPayDialogDisplayer_ getInstance_(Context context, Object rootFragment) {
        return new MPayDialogDisplayer_(context, rootFragment);
    }

    private MPayDialogDisplayer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // Called from both constructors and from rebind, always after context_ is assigned.
        viewManager = ViewManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
