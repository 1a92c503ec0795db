/*
 * A subclass of LoyaltyCardRepository that fills in three inherited fields from a Context in
 * init_. The two private constructors differ only in whether a root fragment is stored. Each
 * getInstance_ call creates a new object. rebind swaps the context and runs init_ again, which
 * replaces all three collaborators.
 */
package com.zalrelio.crm.business.cardmerge.networking;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.crm.business.cardmerge.networking.service.LoyaltyCardService_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;

public final class LoyaltyCardRepository_ extends LoyaltyCardRepository {
  private Context context_;
  /**
   * Stays null for instances made with the one-argument getInstance_. It is passed only to
   * LoyaltyCardService_.getInstance_.
   */
  private Object rootFragment_;

  private LoyaltyCardRepository_(Context context) {
    context_ = context;
    init_();
  }

  public static LoyaltyCardRepository_ getInstance_(Context context) {
    return new LoyaltyCardRepository_(context);
  }

  private LoyaltyCardRepository_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static LoyaltyCardRepository_ getInstance_(Context context, Object rootFragment) {
    return new LoyaltyCardRepository_(context, rootFragment);
  }

  /**
   * Each call assigns new collaborators to the inherited fields accountData, loyaltyCardService
   * and loyaltyCustomerManager. Only the service receives rootFragment_.
   */
  private void init_() {
    accountData = AccountData_.getInstance_(context_);
    loyaltyCardService = LoyaltyCardService_.getInstance_(context_, rootFragment_);
    loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(context_);
  }

  /**
   * Keeps the existing rootFragment_, so the service built by init_ still gets the original
   * fragment along with the new context.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
