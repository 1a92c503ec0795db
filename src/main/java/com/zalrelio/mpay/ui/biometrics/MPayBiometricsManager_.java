/*
 * Extends the biometrics manager. Its factories create a new instance on each call and store the
 * context and the optional root fragment.
 */
package com.zalrelio.mpay.ui.biometrics;

import android.content.Context;

public final class MPayBiometricsManager_
    extends MPayBiometricsManager
{

    private Context context_;
    private Object rootFragment_;

    private MPayBiometricsManager_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayBiometricsManager_ getInstance_(Context context) {
        return new MPayBiometricsManager_(context);
    }

    public static MPayBiometricsManager_ getInstance_(Context context, Object rootFragment) {
        return new MPayBiometricsManager_(context, rootFragment);
    }

    private MPayBiometricsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * The body is empty because there are no fields to fill, so rebind only replaces the stored
     * context.
     */
    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
