package com.zalrelio.mss.ui.help;

/**
 * Entry point that the component implements in order to inject a MSSHelpDialog.
 */
public interface MSSHelpDialog_GeneratedInjector {
  void injectMSSHelpDialog(MSSHelpDialog mSSHelpDialog);
}
