package com.zalrelio.mss.ui.crateoverlay;

/**
 * Entry point that the component implements in order to inject a CrateDialog.
 */
public interface CrateDialog_GeneratedInjector {
  void injectCrateDialog(CrateDialog crateDialog);
}
