/*
 * Builds a user location validator backed by a location provider obtained for the given context;
 * each getInstance_ call returns a new object, including the one MSSLocationHelper_ creates for
 * itself.
 */
package com.zalrelio.mss.ui.helper;

import android.content.Context;

import com.zalrelio.common.location.UserLocationProvider_;

public final class MSSUserLocationValidator_
    extends MSSUserLocationValidator
{

    private Context context_;
    private Object rootFragment_;

    private MSSUserLocationValidator_(Context context) {
        context_ = context;
        init_();
    }

    public static MSSUserLocationValidator_ getInstance_(Context context) {
        return new MSSUserLocationValidator_(context);
    }

    /**
     * Fetches a provider for the new context; rootFragment_ keeps its earlier value.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSSUserLocationValidator_ getInstance_(Context context, Object rootFragment) {
        return new MSSUserLocationValidator_(context, rootFragment);
    }

    private MSSUserLocationValidator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        userLocationProvider = UserLocationProvider_.getInstance_(context_);
    }

}
