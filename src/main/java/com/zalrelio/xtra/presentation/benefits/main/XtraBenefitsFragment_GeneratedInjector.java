package com.zalrelio.xtra.presentation.benefits.main;

/**
 * Entry point that the component implements in order to inject a XtraBenefitsFragment.
 */
public interface XtraBenefitsFragment_GeneratedInjector {
  void injectXtraBenefitsFragment(XtraBenefitsFragment xtraBenefitsFragment);
}
