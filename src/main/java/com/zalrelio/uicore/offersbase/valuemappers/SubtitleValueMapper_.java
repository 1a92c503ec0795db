/*
 * Builds SubtitleValueMapper objects whose storeDataCache and context come from the supplied
 * context, at creation and again on rebind.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;

public final class SubtitleValueMapper_
        extends SubtitleValueMapper {

    private Context context_;
    private Object rootFragment_;

    private SubtitleValueMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static SubtitleValueMapper_ getInstance_(Context context) {
        // Creates a new mapper on each call, with no root fragment.
        return new SubtitleValueMapper_(context);
    }

    private void init_() {
        // Reads context_, which is why each constructor assigns it before calling init_().
        storeDataCache = StoreDataCache_.getInstance_(context_);
        context = context_;
    }

    /**
     * Keeps rootFragment_ and rewires the cache and context for the new context.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static SubtitleValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new SubtitleValueMapper_(context, rootFragment);
    }

    private SubtitleValueMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
