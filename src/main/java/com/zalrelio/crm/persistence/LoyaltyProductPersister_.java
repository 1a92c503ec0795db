/*
 * Subclass of LoyaltyProductPersister that fills the inherited cblPersistenceManager field using
 * the Context it stores. Every getInstance_ call returns a fresh object. rebind changes the
 * Context afterwards.
 */
package com.zalrelio.crm.persistence;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

public final class LoyaltyProductPersister_ extends LoyaltyProductPersister {
  private Context context_;

  private Object rootFragment_;

  private LoyaltyProductPersister_(Context context) {
    context_ = context;
    init_();
  }

  public static LoyaltyProductPersister_ getInstance_(Context context) {
    return new LoyaltyProductPersister_(context);
  }

  public static LoyaltyProductPersister_ getInstance_(Context context, Object rootFragment) {
    return new LoyaltyProductPersister_(context, rootFragment);
  }

  private LoyaltyProductPersister_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  private void init_() {
    // Requires context_ to be set first; every constructor and rebind assign it before this call.
    cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
  }

  public void rebind(Context context) {
    // After a rebind, cblPersistenceManager is re-fetched for the new Context, and the old
    // reference is replaced.
    context_ = context;
    init_();
  }
}
