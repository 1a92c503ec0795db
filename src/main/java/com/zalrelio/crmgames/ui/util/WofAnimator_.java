/*
 * Keeps one WofAnimator_ for the whole process, built on the first getInstance_ call. Its
 * wofAnimationStateProvider field is filled from the shared WofAnimationStateProvider_ instance.
 */
package com.zalrelio.crmgames.ui.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WofAnimator_
    extends WofAnimator
{

    private static WofAnimator_ instance_;
    private Context context_;

    private WofAnimator_(Context context) {
        context_ = context;
    }

    public static WofAnimator_ getInstance_(Context context) {
        // Later calls skip construction, so their context argument has no effect.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new WofAnimator_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Hands over the stored application context. If the provider instance already exists, it
        // is returned unchanged.
        wofAnimationStateProvider = WofAnimationStateProvider_.getInstance_(context_);
    }

}
