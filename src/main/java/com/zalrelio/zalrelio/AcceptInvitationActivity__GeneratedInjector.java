package com.zalrelio.zalrelio;

/**
 * Entry point that the component implements in order to inject a AcceptInvitationActivity_.
 */
public interface AcceptInvitationActivity__GeneratedInjector {
  void injectAcceptInvitationActivity_(AcceptInvitationActivity_ acceptInvitationActivityInstance);
}
