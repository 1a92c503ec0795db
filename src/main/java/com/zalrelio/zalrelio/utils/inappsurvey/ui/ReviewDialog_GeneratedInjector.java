package com.zalrelio.zalrelio.utils.inappsurvey.ui;

/**
 * Entry point that the component implements in order to inject a ReviewDialog.
 */
public interface ReviewDialog_GeneratedInjector {
  void injectReviewDialog(ReviewDialog reviewDialog);
}
