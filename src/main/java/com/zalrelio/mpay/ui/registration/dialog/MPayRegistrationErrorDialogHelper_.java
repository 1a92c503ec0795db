/*
 * Subclass of MPayRegistrationErrorDialogHelper that supplies its view manager from a Context,
 * both when built and again on rebind. Each getInstance_ call builds a new object; the
 * two-argument form also keeps the given root fragment.
 */
package com.zalrelio.mpay.ui.registration.dialog;

import android.content.Context;

import com.zalrelio.uicore.navigation.ViewManager_;

public final class MPayRegistrationErrorDialogHelper_
    extends MPayRegistrationErrorDialogHelper
{

    private Context context_;
    private Object rootFragment_;

    private MPayRegistrationErrorDialogHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayRegistrationErrorDialogHelper_ getInstance_(Context context) {
        return new MPayRegistrationErrorDialogHelper_(context);
    }

    public static MPayRegistrationErrorDialogHelper_ getInstance_(Context context, Object rootFragment) {
        return new MPayRegistrationErrorDialogHelper_(context, rootFragment);
    }

    private MPayRegistrationErrorDialogHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        viewManager = ViewManager_.getInstance_(context_);
    }

    /**
     * Replaces the context and fetches a view manager for it, keeping the root fragment unchanged.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
