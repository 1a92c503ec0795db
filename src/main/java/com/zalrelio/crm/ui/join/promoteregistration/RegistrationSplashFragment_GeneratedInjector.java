package com.zalrelio.crm.ui.join.promoteregistration;

/**
 * Entry point that the component implements in order to inject a RegistrationSplashFragment.
 */
public interface RegistrationSplashFragment_GeneratedInjector {
  void injectRegistrationSplashFragment(RegistrationSplashFragment registrationSplashFragment);
}
