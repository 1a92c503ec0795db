/*
 * Creates TaxAdapter instances through getInstance_ with a Context and optional root fragment;
 * init_ is empty, so neither value is handed to the parent.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail;

import android.content.Context;

public final class TaxAdapter_
    extends TaxAdapter {

  private Context context_;
  private Object rootFragment_;

  private TaxAdapter_(Context context) {
    context_ = context;
    init_();
  }

  public static TaxAdapter_ getInstance_(Context context) {
    return new TaxAdapter_(context);
  }

  private TaxAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static TaxAdapter_ getInstance_(Context context, Object rootFragment) {
    return new TaxAdapter_(context, rootFragment);
  }

  private void init_() {
  }

  public void rebind(Context context) {
    // Updates only the stored context, which no code shown here reads.
    context_ = context;
    init_();
  }

}
