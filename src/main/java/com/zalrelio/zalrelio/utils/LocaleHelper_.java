/*
 * Extends LocaleHelper and stores the Context, plus an optional root fragment, that it was created
 * with. Each getInstance_ call returns a new instance rather than a shared one, and rebind swaps
 * the stored context and reruns init_.
 */
package com.zalrelio.zalrelio.utils;

import android.content.Context;

public final class LocaleHelper_
    extends LocaleHelper
{

    private Context context;
    private Object rootFragment;

    private LocaleHelper_(Context context) {
        this.context = context;
        init_();
    }

    public static LocaleHelper_ getInstance_(Context context) {
        return new LocaleHelper_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    private void init_() {
    }

    public static LocaleHelper_ getInstance_(Context context, Object rootFragment) {
        return new LocaleHelper_(context, rootFragment);
    }

    private LocaleHelper_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

}
