package com.zalrelio.zalrelio.log;

/**
 * Entry point that the component implements in order to inject a PerformanceTracesFragment.
 */
public interface PerformanceTracesFragment_GeneratedInjector {
  void injectPerformanceTracesFragment(PerformanceTracesFragment performanceTracesFragment);
}
