package com.zalrelio.mss.ui.scanning;

/**
 * Entry point that the component implements in order to inject a MSSEotConfirmationDialog.
 */
public interface MSSEotConfirmationDialog_GeneratedInjector {
  void injectMSSEotConfirmationDialog(MSSEotConfirmationDialog mSSEotConfirmationDialog);
}
