/*
 * Declares the one method a component implements to inject dependencies into a
 * ReviewsLegalInfoFragment.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment;

public interface ReviewsLegalInfoFragment_GeneratedInjector {
  void injectReviewsLegalInfoFragment(ReviewsLegalInfoFragment reviewsLegalInfoFragment);
}
