/*
 * Lazily builds a single PrivaTraFacade_ holding the application context, detaching the current
 * view-change notifier while init_ runs and putting it back afterwards.
 */
package com.zalrelio.privatra.facade;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivaTraFacade_
    extends PrivaTraFacade
{

    private static PrivaTraFacade_ instance_;
    private Context appContext_;

    private PrivaTraFacade_(Context context) {
        appContext_ = context;
    }

    public static PrivaTraFacade_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, never the context passed in.
            instance_ = new PrivaTraFacade_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
