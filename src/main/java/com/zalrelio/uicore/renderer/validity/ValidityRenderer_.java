/*
 * Concrete ValidityRenderer built through the getInstance_ factories. Each constructor and rebind
 * call init_, which copies the stored context into mContext so render can look up the
 * from_validity string for the current context.
 */
package com.zalrelio.uicore.renderer.validity;

import android.content.Context;

public final class ValidityRenderer_
    extends ValidityRenderer {

    private Context context_;
    private Object rootFragment_;

    private ValidityRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static ValidityRenderer_ getInstance_(Context context) {
        return new ValidityRenderer_(context);
    }

    private void init_() {
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ValidityRenderer_ getInstance_(Context context, Object rootFragment) {
        return new ValidityRenderer_(context, rootFragment);
    }

    private ValidityRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
