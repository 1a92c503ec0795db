package com.zalrelio.crm.ui.customercard.privatra;

/**
 * Entry point that the component implements in order to inject a PrivatraPayBottomFragment.
 */
public interface PrivatraPayBottomFragment_GeneratedInjector {
  void injectPrivatraPayBottomFragment(PrivatraPayBottomFragment privatraPayBottomFragment);
}
