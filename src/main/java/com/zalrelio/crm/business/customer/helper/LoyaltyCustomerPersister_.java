/*
 * Creates LoyaltyCustomerPersister objects, a new one for each getInstance_ call. Each constructor
 * runs init_, which fills the inherited loyaltyCustomerObserver,
 * loyaltyCustomerReentrantReadWriteLock and context fields from the stored context_.
 */
package com.zalrelio.crm.business.customer.helper;

import android.content.Context;

import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerReentrantReadWriteLock_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyCustomerPersister_ extends LoyaltyCustomerPersister {

    private Context context_;
    private Object rootFragment_;

    private LoyaltyCustomerPersister_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerPersister_ getInstance_(Context context) {
        return new LoyaltyCustomerPersister_(context);
    }

    private void init_() {
        // Both collaborators come from their own getInstance_ methods called with context_, so
        // they follow whatever context was last set.
        loyaltyCustomerObserver = LoyaltyCustomerObserver_.getInstance_(context_);
        loyaltyCustomerReentrantReadWriteLock = LoyaltyCustomerReentrantReadWriteLock_.getInstance_(context_);
        context = context_;
    }

    // Replaces context_ and reruns init_, refreshing all three inherited fields; rootFragment_
    // stays as it was.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private LoyaltyCustomerPersister_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LoyaltyCustomerPersister_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyCustomerPersister_(context, rootFragment);
    }

}
