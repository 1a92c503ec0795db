/*
 * Creates DateProvider instances that hold an Android Context, either alone or together with a
 * root fragment object; each getInstance_ call returns a new object rather than a shared one.
 */
package com.zalrelio.util;

import android.content.Context;

public final class DateProvider_ extends DateProvider {
    private Context context_;
    private Object rootFragment_;

    private DateProvider_(Context context) {
        context_ = context;
        init_();
    }

    public static DateProvider_ getInstance_(Context context) {
        return new DateProvider_(context);
    }

    public static DateProvider_ getInstance_(Context context, Object rootFragment) {
        return new DateProvider_(context, rootFragment);
    }

    private DateProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Replaces the held context after construction and runs init_ again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
