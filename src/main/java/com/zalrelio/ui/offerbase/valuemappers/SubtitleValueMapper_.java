/*
 * Constructs SubtitleValueMapper instances tied to a Context, copying that Context through init_
 * into the inherited context field. ProductCardValueMapper_ creates one this way through the
 * two-argument factory whenever it initializes or rebinds.
 */
package com.zalrelio.ui.offerbase.valuemappers;

import android.content.Context;

public final class SubtitleValueMapper_
        extends SubtitleValueMapper
{

    private Context context_;
    private Object rootFragment_;

    private void init_() {
        context = context_;
    }

    public static SubtitleValueMapper_ getInstance_(Context context) {
        return new SubtitleValueMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    /**
     * The root fragment may be null; it is stored and not read in this class.
     */
    public static SubtitleValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new SubtitleValueMapper_(context, rootFragment);
    }

    private SubtitleValueMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private SubtitleValueMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
