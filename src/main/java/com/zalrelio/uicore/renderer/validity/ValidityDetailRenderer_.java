/*
 * Concrete ValidityDetailRenderer made through the getInstance_ factories. Constructors and rebind
 * store the context and call init_, which is empty because the renderer has no injected fields, so
 * no state reaches the renderer itself.
 */
package com.zalrelio.uicore.renderer.validity;

import android.content.Context;

public final class ValidityDetailRenderer_
    extends ValidityDetailRenderer {

    private Context context_;
    /**
     * Set only on the two-argument factory path; null otherwise.
     */
    private Object rootFragment_;

    private ValidityDetailRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static ValidityDetailRenderer_ getInstance_(Context context) {
        return new ValidityDetailRenderer_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ValidityDetailRenderer_ getInstance_(Context context, Object rootFragment) {
        return new ValidityDetailRenderer_(context, rootFragment);
    }

    private ValidityDetailRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
