/*
 * Callback invoked when a product is added or removed, carrying one completion flag.
 */
package com.zalrelio.crm.ui.loyaltypoints;

public interface ProductAddedRemovedListener {
    void onProductAddedRemovedListener(boolean isProductCompleted);
}
