package com.zalrelio.zalrelio.utils.inappsurvey.ui;

/**
 * Entry point that the component implements in order to inject a SuccessDialog.
 */
public interface SuccessDialog_GeneratedInjector {
  void injectSuccessDialog(SuccessDialog successDialog);
}
