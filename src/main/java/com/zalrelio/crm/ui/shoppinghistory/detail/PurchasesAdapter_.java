/*
 * Creates PurchasesAdapter instances through getInstance_ with a Context and optional root
 * fragment; init_ is empty, so neither value reaches any field of the parent.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail;

import android.content.Context;

public final class PurchasesAdapter_
    extends PurchasesAdapter {

  private Context context_;
  private Object rootFragment_;

  private PurchasesAdapter_(Context context) {
    context_ = context;
    init_();
  }

  public static PurchasesAdapter_ getInstance_(Context context) {
    return new PurchasesAdapter_(context);
  }

  private PurchasesAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static PurchasesAdapter_ getInstance_(Context context, Object rootFragment) {
    return new PurchasesAdapter_(context, rootFragment);
  }

  private void init_() {
  }

  public void rebind(Context context) {
    // Changes only the stored context; the parent keeps whatever state it had.
    context_ = context;
    init_();
  }

}
