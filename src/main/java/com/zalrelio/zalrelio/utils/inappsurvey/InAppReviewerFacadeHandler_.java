package com.zalrelio.zalrelio.utils.inappsurvey;

import android.content.Context;

/**
 * Each getInstance_ call returns a fresh handler with its own reviewer bean, resolved from the
 * supplied context.
 */
public final class InAppReviewerFacadeHandler_ extends InAppReviewerFacadeHandler {
  private Context context_;

  private InAppReviewerFacadeHandler_(Context context) {
    context_ = context;
    init_();
  }

  public static InAppReviewerFacadeHandler_ getInstance_(Context context) {
    return new InAppReviewerFacadeHandler_(context);
  }

  private void init_() {
    inAppReviewer = InAppReviewer_.getInstance_(context_);
  }
}
