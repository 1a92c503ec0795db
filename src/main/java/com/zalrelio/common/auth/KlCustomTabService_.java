/*
 * Keeps one process-wide KlCustomTabService, created on the first call.
 */
package com.zalrelio.common.auth;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KlCustomTabService_
    extends KlCustomTabService
{

    private static KlCustomTabService_ instance_;
    private Context context_;

    private KlCustomTabService_(Context context) {
        // Gets the application context from getInstance_, which the superclass constructor
        // receives as well.
        super(context);
        context_ = context;
    }

    public static KlCustomTabService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new KlCustomTabService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
