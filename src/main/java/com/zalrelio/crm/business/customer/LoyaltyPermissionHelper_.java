/*
 * Builds a new LoyaltyPermissionHelper on each getInstance_ call and sets loyaltyCustomerManager
 * through init_ from the constructor. rebind stores a new context and fetches
 * loyaltyCustomerManager again for it.
 */
package com.zalrelio.crm.business.customer;

import android.content.Context;

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyPermissionHelper_ extends LoyaltyPermissionHelper {

    private Context context_;

    private LoyaltyPermissionHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyPermissionHelper_ getInstance_(Context context) {
        return new LoyaltyPermissionHelper_(context);
    }

    private void init_() {
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
