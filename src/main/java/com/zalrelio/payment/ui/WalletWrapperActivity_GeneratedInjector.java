package com.zalrelio.payment.ui;

/**
 * Entry point that the component implements in order to inject a WalletWrapperActivity.
 */
public interface WalletWrapperActivity_GeneratedInjector {
  void injectWalletWrapperActivity(WalletWrapperActivity walletWrapperActivity);
}
