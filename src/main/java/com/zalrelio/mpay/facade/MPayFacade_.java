/*
 * Supplies a single MPayFacade for the process, built on the application context. It is created on
 * the first request and the same object is returned after that.
 */
package com.zalrelio.mpay.facade;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayFacade_ extends MPayFacade {

    private static MPayFacade_ instance_;
    private Context context_;
    private Object rootFragment_;

    private MPayFacade_(Context context) {
        context_ = context;
    }

    private MPayFacade_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MPayFacade_ getInstance_(Context context) {
        if (instance_ == null) {
            // Construction and init_ run with no view-change notifier set. The caller's previous
            // notifier is put back once the instance is ready.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MPayFacade_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {

    }

}
