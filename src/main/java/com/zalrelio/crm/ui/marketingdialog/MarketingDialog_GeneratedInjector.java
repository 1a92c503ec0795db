package com.zalrelio.crm.ui.marketingdialog;

/**
 * Entry point that the component implements in order to inject a MarketingDialog.
 */
public interface MarketingDialog_GeneratedInjector {
  void injectMarketingDialog(MarketingDialog marketingDialog);
}
