package com.zalrelio.zalrelio;

/**
 * Entry point that the component implements in order to inject a AcceptInvitationActivity.
 */
public interface AcceptInvitationActivity_GeneratedInjector {
  void injectAcceptInvitationActivity(AcceptInvitationActivity acceptInvitationActivityInstance);
}
