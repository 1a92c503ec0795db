package com.zalrelio.zalrelio.utils.inappsurvey.api;

import android.content.Context;

import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

/**
 * AndroidAnnotations bean of InAppReviewRepository: each getInstance_ call returns a fresh
 * instance with its rest caller and API factory resolved from the supplied context.
 */
public final class InAppReviewRepository_ extends InAppReviewRepository {
  private Context context_;

  private InAppReviewRepository_(Context context) {
    context_ = context;
    init_();
  }

  public static InAppReviewRepository_ getInstance_(Context context) {
    return new InAppReviewRepository_(context);
  }

  private void init_() {
    coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_);
    restApiFactory = RestApiFactory_.getInstance_(context_);
  }
}
