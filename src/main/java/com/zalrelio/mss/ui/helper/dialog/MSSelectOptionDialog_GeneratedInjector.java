package com.zalrelio.mss.ui.helper.dialog;

/**
 * Entry point that the component implements in order to inject a MSSelectOptionDialog.
 */
public interface MSSelectOptionDialog_GeneratedInjector {
  void injectMSSelectOptionDialog(MSSelectOptionDialog mSSelectOptionDialog);
}
