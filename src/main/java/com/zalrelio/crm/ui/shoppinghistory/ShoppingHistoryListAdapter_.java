/*
 * Creates ShoppingHistoryListAdapter instances through getInstance_, filling the parent's helper
 * and context fields from the given Context and optional root fragment; rebind swaps the context
 * and runs the same filling again.
 */
package com.zalrelio.crm.ui.shoppinghistory;

import android.content.Context;

public final class ShoppingHistoryListAdapter_
    extends ShoppingHistoryListAdapter {

  private Context context_;
  private Object rootFragment_;

  private ShoppingHistoryListAdapter_(Context context) {
    context_ = context;
    init_();
  }

  public static ShoppingHistoryListAdapter_ getInstance_(Context context) {
    return new ShoppingHistoryListAdapter_(context);
  }

  private ShoppingHistoryListAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static ShoppingHistoryListAdapter_ getInstance_(Context context, Object rootFragment) {
    return new ShoppingHistoryListAdapter_(context, rootFragment);
  }

  private void init_() {
    // Each call makes a new helper, so rebind replaces the helper rather than updating it;
    // rootFragment_ stays null when the one-argument factory was used.
    shoppingHistoryListHelper = ShoppingHistoryListHelper_.getInstance_(context_, rootFragment_);
    context = context_;
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
