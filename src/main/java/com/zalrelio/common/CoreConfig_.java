/*
 * Keeps one process-wide CoreConfig, created on the first getInstance_ call with the application
 * context. Its init_ assigns nothing.
 */
package com.zalrelio.common;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoreConfig_
    extends CoreConfig
{

    private static CoreConfig_ instance_;
    private Context context_;
    private Object rootFragment_;

    private CoreConfig_(Context context) {
        context_ = context;
    }

    public static CoreConfig_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so an activity passed in is not kept alive by the
            // singleton.
            instance_ = new CoreConfig_(context.getApplicationContext());
            instance_.init_();
            // The notifier that was in place before creation is put back, whether or not it was
            // null.
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {

    }

    @SuppressWarnings("unused")
    private CoreConfig_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
