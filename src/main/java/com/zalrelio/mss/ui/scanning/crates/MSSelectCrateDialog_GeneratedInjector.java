package com.zalrelio.mss.ui.scanning.crates;

/**
 * Entry point that the component implements in order to inject a MSSelectCrateDialog.
 */
public interface MSSelectCrateDialog_GeneratedInjector {
  void injectMSSelectCrateDialog(MSSelectCrateDialog mSSelectCrateDialog);
}
