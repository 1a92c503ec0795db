package com.zalrelio.crm.ui.shoppinghistory.detail;

/**
 * Entry point that the component implements in order to inject a PurchaseItemView.
 */
public interface PurchaseItemView_GeneratedInjector {
  void injectPurchaseItemView(PurchaseItemView purchaseItemView);
}
