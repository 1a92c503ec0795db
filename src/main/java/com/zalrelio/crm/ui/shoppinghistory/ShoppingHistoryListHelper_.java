/*
 * Creates ShoppingHistoryListHelper instances through getInstance_, keeping the Context and
 * optional root fragment passed in; it fills no fields of the parent, since init_ is empty.
 */
package com.zalrelio.crm.ui.shoppinghistory;

import android.content.Context;

public final class ShoppingHistoryListHelper_
    extends ShoppingHistoryListHelper {

  private Context context_;
  private Object rootFragment_;

  private ShoppingHistoryListHelper_(Context context) {
    context_ = context;
    init_();
  }

  public static ShoppingHistoryListHelper_ getInstance_(Context context) {
    return new ShoppingHistoryListHelper_(context);
  }

  private ShoppingHistoryListHelper_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static ShoppingHistoryListHelper_ getInstance_(Context context, Object rootFragment) {
    return new ShoppingHistoryListHelper_(context, rootFragment);
  }

  private void init_() {
  }

  public void rebind(Context context) {
    // Only the stored context changes, and init_ does nothing, so no field of the parent sees the
    // new context.
    context_ = context;
    init_();
  }

}
