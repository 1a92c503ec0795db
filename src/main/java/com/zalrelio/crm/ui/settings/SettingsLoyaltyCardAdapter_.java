package com.zalrelio.crm.ui.settings;

import android.content.Context;

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;

/**
 * Creates a new instance on every getInstance_ call, with the given context as its root context
 * and the loyalty customer manager taken from it.
 */
public final class SettingsLoyaltyCardAdapter_ extends SettingsLoyaltyCardAdapter {
  private Context context_;

  private Object rootFragment_;

  private SettingsLoyaltyCardAdapter_(Context context) {
    this.context_ = context;
    init_();
  }

  private SettingsLoyaltyCardAdapter_(Context context, Object rootFragment) {
    this.context_ = context;
    this.rootFragment_ = rootFragment;
    init_();
  }

  public static SettingsLoyaltyCardAdapter_ getInstance_(Context context) {
    return new SettingsLoyaltyCardAdapter_(context);
  }

  public static SettingsLoyaltyCardAdapter_ getInstance_(Context context, Object rootFragment) {
    return new SettingsLoyaltyCardAdapter_(context, rootFragment);
  }

  private void init_() {
    this.context = context_;
    this.loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(context_);
  }

  public void rebind(Context context) {
    this.context_ = context;
    init_();
  }
}
