/*
 * Concrete subtitle renderer that sets the inherited typeface generator, store data cache and
 * context from the context given at creation or to rebind.
 */
package com.zalrelio.uicore.renderer.subtitle;

import android.content.Context;

import com.zalrelio.common.cache.StoreDataCache_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

public final class SubTitleRenderer_ extends SubTitleRenderer {
    private Context context_;

    private Object rootFragment_;

    private SubTitleRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static SubTitleRenderer_ getInstance_(Context context) {
        return new SubTitleRenderer_(context);
    }

    /**
     * Every constructor calls this before returning, so the cache that render checks for a home
     * store is assigned before any render call; rebind reruns it with the new context.
     */
    private void init_() {
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(context_);
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static SubTitleRenderer_ getInstance_(Context context, Object rootFragment) {
        return new SubTitleRenderer_(context, rootFragment);
    }

    private SubTitleRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }
}
