/*
 * Creates a fresh StoreDataCacheWrapper_ on each getInstance_ call and sets its inherited
 * settingsPersister from SettingsPersister_ in init_. Every constructor runs init_ before
 * returning.
 */
package com.zalrelio.common.cache;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

public final class StoreDataCacheWrapper_
    extends StoreDataCacheWrapper
{

    private Context context_;
    private Object rootFragment_;

    private StoreDataCacheWrapper_(Context context) {
        context_ = context;
        init_();
    }

    public static StoreDataCacheWrapper_ getInstance_(Context context) {
        return new StoreDataCacheWrapper_(context);
    }

    /**
     * Switches this existing object to another context and fetches settingsPersister again for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static StoreDataCacheWrapper_ getInstance_(Context context, Object rootFragment) {
        return new StoreDataCacheWrapper_(context, rootFragment);
    }

    private StoreDataCacheWrapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        settingsPersister = SettingsPersister_.getInstance_(context_);
    }

}
