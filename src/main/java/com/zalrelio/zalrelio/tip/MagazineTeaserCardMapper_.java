/*
 * Subclass of MagazineTeaserCardMapper whose getInstance_ methods create a new instance on every
 * call and copy the given Context into the inherited context field. rebind replaces that field
 * later, and the optional root fragment is only stored.
 */
package com.zalrelio.zalrelio.tip;

import android.content.Context;

public final class MagazineTeaserCardMapper_
    extends MagazineTeaserCardMapper
{

    private Context context_;
    private Object rootFragment_;

    private MagazineTeaserCardMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static MagazineTeaserCardMapper_ getInstance_(Context context) {
        return new MagazineTeaserCardMapper_(context);
    }

    public static MagazineTeaserCardMapper_ getInstance_(Context context, Object rootFragment) {
        return new MagazineTeaserCardMapper_(context, rootFragment);
    }

    private MagazineTeaserCardMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Shared by both constructors and rebind, so the inherited field always matches context_.
     */
    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
