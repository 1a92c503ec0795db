/*
 * Concrete TitleRenderer created through the static getInstance_ factories. Every constructor and
 * rebind run init_, which points mContext at the stored context and fetches a TypefaceGenerator_
 * for that same context.
 */
package com.zalrelio.uicore.renderer.title;

import android.content.Context;

import com.zalrelio.uicore.util.TypefaceGenerator_;

public final class TitleRenderer_
        extends TitleRenderer {

    private Context context_;
    private Object rootFragment_;

    private TitleRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static TitleRenderer_ getInstance_(Context context) {
        return new TitleRenderer_(context);
    }

    private void init_() {
        // Looked up again on each init_, so after rebind the typeface generator follows the new
        // context too.
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(context_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static TitleRenderer_ getInstance_(Context context, Object rootFragment) {
        return new TitleRenderer_(context, rootFragment);
    }

    private TitleRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
