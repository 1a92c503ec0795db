/*
 * Builds ValidityMapper objects and copies the given context into the inherited context field, on
 * creation and on rebind.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

public final class ValidityMapper_
    extends ValidityMapper
{

    private Context context_;
    private Object rootFragment_;

    private ValidityMapper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call makes a new mapper, so a later rebind affects only that one instance.
     */
    public static ValidityMapper_ getInstance_(Context context) {
        return new ValidityMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static ValidityMapper_ getInstance_(Context context, Object rootFragment) {
        return new ValidityMapper_(context, rootFragment);
    }

    private ValidityMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // Reads context_, so both constructors and rebind assign it before calling here.
        context = context_;
    }

}
