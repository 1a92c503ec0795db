package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusInvoiceFragment.
 */
public interface DisneyPlusInvoiceFragment_GeneratedInjector {
  void injectDisneyPlusInvoiceFragment(DisneyPlusInvoiceFragment disneyPlusInvoiceFragment);
}
