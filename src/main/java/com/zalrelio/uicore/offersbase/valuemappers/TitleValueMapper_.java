/*
 * Builds TitleValueMapper objects and mirrors their context into the inherited context field, at
 * creation and on rebind.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

public final class TitleValueMapper_
    extends TitleValueMapper
{

    private Context context_;
    private Object rootFragment_;

    private TitleValueMapper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * No caching: each call returns a separate instance.
     */
    public static TitleValueMapper_ getInstance_(Context context) {
        return new TitleValueMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        // Copies the new context into the inherited field; rootFragment_ stays as it was.
        init_();
    }

    public static TitleValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new TitleValueMapper_(context, rootFragment);
    }

    private TitleValueMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        context = context_;
    }

}
