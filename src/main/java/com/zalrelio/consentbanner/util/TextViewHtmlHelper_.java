/*
 * Provides one process-wide TextViewHtmlHelper instance, created lazily on the first getInstance_
 * call and bound to the application context instead of the caller's context.
 */
package com.zalrelio.consentbanner.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextViewHtmlHelper_
    extends TextViewHtmlHelper
{

    private static TextViewHtmlHelper_ INSTANCE_;
    private Context context_;
    private Object rootFragment_;

    private TextViewHtmlHelper_(Context context) {
        context_ = context;
    }

    public static TextViewHtmlHelper_ getInstance_(Context context) {
        if (INSTANCE_ == null) {
            // The current view-change notifier is set aside while the instance is built and is put
            // back afterwards, so construction does not report to whichever notifier is active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            INSTANCE_ = new TextViewHtmlHelper_(context.getApplicationContext());
            INSTANCE_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return INSTANCE_;
    }

    private TextViewHtmlHelper_(Context context, Object rootFragment) {
        rootFragment_ = rootFragment;
        context_ = context;
    }

    private void init_() {
    }

}
