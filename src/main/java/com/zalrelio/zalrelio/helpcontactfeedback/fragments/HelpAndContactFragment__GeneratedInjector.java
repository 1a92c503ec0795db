/*
 * Declares the single hook a component uses to inject a HelpAndContactFragment_.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.fragments;

public interface HelpAndContactFragment__GeneratedInjector {
  void injectHelpAndContactFragment_(HelpAndContactFragment_ helpAndContactFragment);
}
