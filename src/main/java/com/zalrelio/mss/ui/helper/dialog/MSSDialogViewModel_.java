/*
 * Holds one dialog view model per process, created on the first getInstance_ call from the
 * application context. It injects nothing, so init_ is empty, and every later call returns the
 * same object whatever context is passed.
 */
package com.zalrelio.mss.ui.helper.dialog;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSDialogViewModel_
    extends MSSDialogViewModel
{

    private Context context_;
    private Object rootFragment_;
    private static MSSDialogViewModel_ instance_;

    private MSSDialogViewModel_(Context context) {
        context_ = context;
    }

    private MSSDialogViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MSSDialogViewModel_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current notifier during creation so that a caller's installed notifier is
            // not affected.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context so the shared instance does not keep an activity alive.
            instance_ = new MSSDialogViewModel_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
