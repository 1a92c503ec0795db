/*
 * Supplies RegisterLoyaltyAdapter with its image loader and loyalty information manager, both
 * obtained from the stored Context at construction; getInstance_ always builds a new adapter.
 */
package com.zalrelio.crm.ui.join.promoteregistration;

import android.content.Context;

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.uicore.util.ImageLoader_;

public final class RegisterLoyaltyAdapter_ extends RegisterLoyaltyAdapter {
  private Context context;
  
  private Object rootFragment;
  
  private RegisterLoyaltyAdapter_(Context context) {
    this.context = context;
    init_();
  }
  
  private RegisterLoyaltyAdapter_(Context context, Object rootFragment) {
    this.context = context;
    this.rootFragment = rootFragment;
    init_();
  }
  
  public static RegisterLoyaltyAdapter_ getInstance_(Context context) {
    return new RegisterLoyaltyAdapter_(context);
  }
  
  public static RegisterLoyaltyAdapter_ getInstance_(Context context, Object rootFragment) {
    return new RegisterLoyaltyAdapter_(context, rootFragment);
  }
  
  /**
   * The image loader also receives rootFragment, which stays null when the single-argument factory
   * is used; rebind keeps rootFragment and refreshes both dependencies for the new context.
   */
  private void init_() {
    imageLoader = ImageLoader_.getInstance_(context, rootFragment);
    loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(context);
  }
  
  public void rebind(Context context) {
    this.context = context;
    init_();
  }
}
