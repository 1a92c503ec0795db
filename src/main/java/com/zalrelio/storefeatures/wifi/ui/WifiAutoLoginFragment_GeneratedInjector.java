package com.zalrelio.storefeatures.wifi.ui;

/**
 * Entry point that the component implements in order to inject a WifiAutoLoginFragment.
 */
public interface WifiAutoLoginFragment_GeneratedInjector {
  void injectWifiAutoLoginFragment(WifiAutoLoginFragment wifiAutoLoginFragment);
}
