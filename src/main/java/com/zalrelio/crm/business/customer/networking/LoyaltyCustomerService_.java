/*
 * Builds a new LoyaltyCustomerService per getInstance_ call and, from the constructor, sets
 * coroutineRestCaller, factory and featuresManager through init_ for that context. rebind stores
 * another context and repeats init_, so all three are fetched again. LoyaltyCustomerRepository_
 * keeps the one made when its singleton is built.
 */
package com.zalrelio.crm.business.customer.networking;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyCustomerService_ extends LoyaltyCustomerService {

    private Context context_;

    private LoyaltyCustomerService_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerService_ getInstance_(Context context) {
        return new LoyaltyCustomerService_(context);
    }

    private void init_() {
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_);
        factory = RestApiFactory_.getInstance_(context_);
        featuresManager = FeaturesManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
