package com.zalrelio.mss.ui.checkout.privatra;

import com.zalrelio.mss.ui.checkout.MSSCheckoutPrivaTraRescanDialog;

/**
 * Entry point that the component implements in order to inject a MSSCheckoutPrivaTraRescanDialog.
 */
public interface MSSCheckoutPrivaTraRescanDialog_GeneratedInjector {
  void injectMSSCheckoutPrivaTraRescanDialog(MSSCheckoutPrivaTraRescanDialog mSSCheckoutPrivaTraRescanDialog);
}
