/*
 * Supplies a RegistrationABTestHelper whose featuresManager is fetched from FeaturesManager_ for a
 * given Context. Each getInstance_ call builds a new object, and every constructor stores the
 * Context before calling init_, which reads it.
 */
package com.zalrelio.crm.ui.join.promoteregistration.abtest;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;

public final class RegistrationABTestHelper_ extends RegistrationABTestHelper {

    private Context context_;
    private Object rootFragment_;

    private RegistrationABTestHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static RegistrationABTestHelper_ getInstance_(Context context) {
        return new RegistrationABTestHelper_(context);
    }

    /**
     * Replaces the stored Context and reruns init_ so featuresManager is looked up again for the
     * new Context; rootFragment_ is left as it was.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private RegistrationABTestHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static RegistrationABTestHelper_ getInstance_(Context context, Object rootFragment) {
        return new RegistrationABTestHelper_(context, rootFragment);
    }

    private void init_() {
        featuresManager = FeaturesManager_.getInstance_(context_);
    }

}
