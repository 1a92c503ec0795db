package com.zalrelio.crmgames.ui.qualifio;

/**
 * Entry point that the component implements in order to inject a QualifioWebViewFragment.
 */
public interface QualifioWebViewFragment_GeneratedInjector {
  void injectQualifioWebViewFragment(QualifioWebViewFragment qualifioWebViewFragment);
}
