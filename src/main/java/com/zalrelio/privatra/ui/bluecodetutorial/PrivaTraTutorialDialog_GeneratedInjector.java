package com.zalrelio.privatra.ui.bluecodetutorial;

/**
 * Entry point that the component implements in order to inject a PrivaTraTutorialDialog.
 */
public interface PrivaTraTutorialDialog_GeneratedInjector {
  void injectPrivaTraTutorialDialog(PrivaTraTutorialDialog privaTraTutorialDialog);
}
