package com.zalrelio.zalrelio.utils.inappsurvey.ui;

/**
 * Entry point that the component implements in order to inject a ErrorDialog.
 */
public interface ErrorDialog_GeneratedInjector {
  void injectErrorDialog(ErrorDialog errorDialog);
}
