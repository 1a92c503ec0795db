package com.zalrelio.zalrelio.imprint.fragments;

/**
 * Entry point that the component implements in order to inject a ImprintFragment.
 */
public interface ImprintFragment_GeneratedInjector {
  void injectImprintFragment(ImprintFragment imprintFragment);
}
