/*
 * Concrete UnitRenderer built by the getInstance_ factories; it keeps the context, and optionally
 * a root fragment object, without passing either to the renderer.
 */
package com.zalrelio.uicore.renderer.unit;

import android.content.Context;

public final class UnitRenderer_
    extends UnitRenderer {

    private Context context_;
    private Object rootFragment_;

    private UnitRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static UnitRenderer_ getInstance_(Context context) {
        return new UnitRenderer_(context);
    }

    /**
     * Empty because UnitRenderer declares no injected fields, so rebind only swaps the stored
     * context.
     */
    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static UnitRenderer_ getInstance_(Context context, Object rootFragment) {
        return new UnitRenderer_(context, rootFragment);
    }

    private UnitRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
