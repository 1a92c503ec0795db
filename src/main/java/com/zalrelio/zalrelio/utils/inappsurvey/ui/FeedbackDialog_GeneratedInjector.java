package com.zalrelio.zalrelio.utils.inappsurvey.ui;

/**
 * Entry point that the component implements in order to inject a FeedbackDialog.
 */
public interface FeedbackDialog_GeneratedInjector {
  void injectFeedbackDialog(FeedbackDialog feedbackDialog);
}
