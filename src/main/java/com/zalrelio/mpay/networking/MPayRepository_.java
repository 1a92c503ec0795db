/*
 * Keeps a single MPayRepository for the process, built on the application context. Its service and
 * facade dependencies are filled once, on the first request.
 */
package com.zalrelio.mpay.networking;

import android.content.Context;

import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.ui.facade.UiFacade_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayRepository_ extends MPayRepository {

    private static MPayRepository_ instance_;
    private Context context_;
    private Object rootFragment_;

    private MPayRepository_(Context context) {
        context_ = context;
    }

    private MPayRepository_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MPayRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is active during construction and init_. The caller's notifier is
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MPayRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // rootFragment_ is still null on this path, so the service is built without a fragment.
        // MPayService_ creates a new service on every call, while the two facades are shared
        // singletons.
        mPayService = MPayService_.getInstance_(context_, rootFragment_);
        facade = UiFacade_.getInstance_(context_);
        mPayFacade = MPayFacade_.getInstance_(context_);
    }

}
