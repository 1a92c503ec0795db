package com.zalrelio.zalrelio.offeralarm.activities;

/**
 * Entry point that the component implements in order to inject a OfferAlarmActivity.
 */
public interface OfferAlarmActivity_GeneratedInjector {
  void injectOfferAlarmActivity(OfferAlarmActivity offerAlarmActivityInstance);
}
