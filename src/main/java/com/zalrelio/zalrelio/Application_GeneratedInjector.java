package com.zalrelio.zalrelio;

/**
 * Entry point that the component implements in order to inject the Application.
 */
public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
