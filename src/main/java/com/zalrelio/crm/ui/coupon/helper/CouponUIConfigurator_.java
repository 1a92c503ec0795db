/*
 * Each getInstance_ call builds a new CouponUIConfigurator subclass, and init_ fills its
 * viewManager and featuresManager from the stored Context.
 */
package com.zalrelio.crm.ui.coupon.helper;

import android.content.Context;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.uicore.navigation.ViewManager_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponUIConfigurator_ extends CouponUIConfigurator {

    private Context context_;

    private CouponUIConfigurator_(Context context) {
        context_ = context;
        init_();
    }

    public static CouponUIConfigurator_ getInstance_(Context context) {
        return new CouponUIConfigurator_(context);
    }

    // Runs from the constructor and from rebind, so both fields are looked up again for the new
    // context each time it changes.
    private void init_() {
        viewManager = ViewManager_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
