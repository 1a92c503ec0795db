package com.zalrelio.mss.ui.scanning;

/**
 * Entry point that the component implements in order to inject a MSSScanSuccessDialog.
 */
public interface MSSScanSuccessDialog_GeneratedInjector {
  void injectMSSScanSuccessDialog(MSSScanSuccessDialog mSSScanSuccessDialog);
}
