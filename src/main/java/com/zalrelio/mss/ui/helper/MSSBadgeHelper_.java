/*
 * Builds a badge helper whose persistence manager is obtained for the given context; every
 * getInstance_ call makes a new object.
 */
package com.zalrelio.mss.ui.helper;

import android.content.Context;

import com.zalrelio.mss.data.MSSPersistenceManager_;

public final class MSSBadgeHelper_
    extends MSSBadgeHelper
{

    private Context context_;
    private Object rootFragment_;

    private MSSBadgeHelper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * rootFragment_ stays null with this factory.
     */
    public static MSSBadgeHelper_ getInstance_(Context context) {
        return new MSSBadgeHelper_(context);
    }

    /**
     * Replaces the context and fetches the persistence manager again for it; rootFragment_ is left
     * unchanged.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSSBadgeHelper_ getInstance_(Context context, Object rootFragment) {
        return new MSSBadgeHelper_(context, rootFragment);
    }

    private MSSBadgeHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        mssPersistenceManager = MSSPersistenceManager_.getInstance_(context_);
    }

}
