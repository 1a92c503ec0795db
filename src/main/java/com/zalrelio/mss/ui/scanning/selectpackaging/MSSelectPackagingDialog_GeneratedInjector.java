package com.zalrelio.mss.ui.scanning.selectpackaging;

/**
 * Entry point that the component implements in order to inject a MSSelectPackagingDialog.
 */
public interface MSSelectPackagingDialog_GeneratedInjector {
  void injectMSSelectPackagingDialog(MSSelectPackagingDialog mSSelectPackagingDialog);
}
