/*
 * Creates a new OfferAlarmStartupFragmentFactory on every getInstance_ call, and init_ fetches the
 * AuthController for the given context.
 */
package com.zalrelio.zalrelio.offeralarm.fragments;

import android.content.Context;

import zalrelio.com.accountkit.oauth.AuthController_;

public final class OfferAlarmStartupFragmentFactory_ extends OfferAlarmStartupFragmentFactory {

  private Context context_;

  private Object rootFragment_;

  private OfferAlarmStartupFragmentFactory_(Context context) {
    context_ = context;
    // Both constructors call init_, so authController is set before getInstance_ returns the
    // object.
    init_();
  }

  public static OfferAlarmStartupFragmentFactory_ getInstance_(Context context) {
    return new OfferAlarmStartupFragmentFactory_(context);
  }

  public static OfferAlarmStartupFragmentFactory_ getInstance_(Context context, Object rootFragment) {
    return new OfferAlarmStartupFragmentFactory_(context, rootFragment);
  }

  private OfferAlarmStartupFragmentFactory_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  private void init_() {
    authController = AuthController_.getInstance_(context_);
  }

  /**
   * Swaps in the new context and fetches the AuthController again for it. rootFragment_ is left as
   * it was.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
