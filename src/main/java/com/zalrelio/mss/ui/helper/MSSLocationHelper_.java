/*
 * Builds a location helper and supplies it with a user location provider, a feature flag manager,
 * a location validator and the context itself. The validator is created with the same context and
 * fragment as this helper, and each getInstance_ call makes a new object.
 */
package com.zalrelio.mss.ui.helper;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.common.location.UserLocationProvider_;

public final class MSSLocationHelper_
    extends MSSLocationHelper
{

    private Context context_;
    private Object rootFragment_;

    private MSSLocationHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static MSSLocationHelper_ getInstance_(Context context) {
        return new MSSLocationHelper_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSSLocationHelper_ getInstance_(Context context, Object rootFragment) {
        return new MSSLocationHelper_(context, rootFragment);
    }

    private MSSLocationHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        userLocationProvider = UserLocationProvider_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
        mssUserLocationValidator = MSSUserLocationValidator_.getInstance_(context_, rootFragment_);
        // Also copies the context into the parent's own field, so rebind updates that field as
        // well.
        context = context_;
    }

}
