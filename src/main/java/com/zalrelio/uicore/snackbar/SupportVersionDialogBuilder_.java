/*
 * Creates a new SupportVersionDialogBuilder on every getInstance_ call. Each instance holds the
 * context passed in, and optionally a root fragment.
 */
package com.zalrelio.uicore.snackbar;

import android.content.Context;

/**
 * Subclass of SupportVersionDialogBuilder; each getInstance_ call builds a new instance.
 */
public final class SupportVersionDialogBuilder_
        extends SupportVersionDialogBuilder {

    private Context context_;
    private Object rootFragment_;

    /**
     * The context is stored as passed in, not turned into the application context as the
     * singletons here do.
     */
    private SupportVersionDialogBuilder_(Context context) {
        context_ = context;
        init_();
    }

    private SupportVersionDialogBuilder_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SupportVersionDialogBuilder_ getInstance_(Context context) {
        return new SupportVersionDialogBuilder_(context);
    }

    public static SupportVersionDialogBuilder_ getInstance_(Context context, Object rootFragment) {
        return new SupportVersionDialogBuilder_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Swaps the context of an existing instance and reruns init_; rootFragment_ keeps its value.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
