package com.zalrelio.mss.ui.helper.dialog.gpsdialog;

/**
 * Entry point that the component implements in order to inject a GPSDialog.
 */
public interface GPSDialog_GeneratedInjector {
  void injectGPSDialog(GPSDialog gPSDialog);
}
