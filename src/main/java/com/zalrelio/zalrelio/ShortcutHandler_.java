package com.zalrelio.zalrelio;

import android.content.Context;

/**
 * The AndroidAnnotations subclass of the bean ShortcutHandler (default scope: a new instance a
 * call): the root context is set, then the @AfterInject method runs.
 */
public final class ShortcutHandler_
    extends ShortcutHandler
{

    private Context context_;

    private ShortcutHandler_(Context context) {
        context_ = context;
        init_();
    }

    public static ShortcutHandler_ getInstance_(Context context) {
        return new ShortcutHandler_(context);
    }

    private void init_() {
        setContext(context_);
        afterViews();
    }
}
