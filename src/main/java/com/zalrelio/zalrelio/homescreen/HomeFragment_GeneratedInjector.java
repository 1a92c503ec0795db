package com.zalrelio.zalrelio.homescreen;

/**
 * Entry point that the component implements in order to inject a HomeFragment.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
