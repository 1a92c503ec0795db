/*
 * Factory subclass that creates a new ExpandViewHelper on every getInstance_ call and records the
 * context and, in one overload, a root fragment. init_ has an empty body, so construction and
 * rebind only store their arguments.
 */
package com.zalrelio.zalrelio.shoppinglist.main.helper;

import android.content.Context;

public final class ExpandViewHelper_ extends ExpandViewHelper {

    private Context context_;
    /**
     * Set only by the two-argument factory; otherwise it stays null.
     */
    private Object rootFragment_;

    private ExpandViewHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static ExpandViewHelper_ getInstance_(Context context) {
        return new ExpandViewHelper_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ExpandViewHelper_ getInstance_(Context context, Object rootFragment) {
        return new ExpandViewHelper_(context, rootFragment);
    }

    private ExpandViewHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

}
