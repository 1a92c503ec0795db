package com.zalrelio.privatra.ui.increaseattention;

/**
 * Entry point that the component implements in order to inject a PrivatraIncreaseAttentionDialog.
 */
public interface PrivatraIncreaseAttentionDialog_GeneratedInjector {
  void injectPrivatraIncreaseAttentionDialog(PrivatraIncreaseAttentionDialog privatraIncreaseAttentionDialog);
}
