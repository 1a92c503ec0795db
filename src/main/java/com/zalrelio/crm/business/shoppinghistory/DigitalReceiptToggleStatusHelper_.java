/*
 * Builds a new DigitalReceiptToggleStatusHelper on each getInstance_ call and sets featuresManager
 * through init_ from the constructor, so it is ready once getInstance_ returns. rebind stores a
 * new context and fetches featuresManager again for it.
 */
package com.zalrelio.crm.business.shoppinghistory;

import android.content.Context;
import com.zalrelio.common.featureflags.FeaturesManager_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class DigitalReceiptToggleStatusHelper_ extends DigitalReceiptToggleStatusHelper {

    private Context context_;

    private DigitalReceiptToggleStatusHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static DigitalReceiptToggleStatusHelper_ getInstance_(Context context) {
        return new DigitalReceiptToggleStatusHelper_(context);
    }

    private void init_() {
        featuresManager = FeaturesManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
