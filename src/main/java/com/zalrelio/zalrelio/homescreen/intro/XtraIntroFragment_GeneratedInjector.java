package com.zalrelio.zalrelio.homescreen.intro;

/**
 * Entry point that the component implements in order to inject a XtraIntroFragment.
 */
public interface XtraIntroFragment_GeneratedInjector {
  void injectXtraIntroFragment(XtraIntroFragment xtraIntroFragment);
}
