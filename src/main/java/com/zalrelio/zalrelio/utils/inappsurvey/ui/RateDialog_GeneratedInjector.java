package com.zalrelio.zalrelio.utils.inappsurvey.ui;

/**
 * Entry point that the component implements in order to inject a RateDialog.
 */
public interface RateDialog_GeneratedInjector {
  void injectRateDialog(RateDialog rateDialog);
}
