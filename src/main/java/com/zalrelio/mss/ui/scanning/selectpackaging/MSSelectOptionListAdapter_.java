/*
 * Creates MSSelectOptionListAdapter instances through getInstance_, keeping a context and, in the
 * two-argument form, a root fragment object. Each call builds a new instance, so each dialog that
 * asks for one gets its own adapter.
 */
package com.zalrelio.mss.ui.scanning.selectpackaging;

import android.content.Context;

public final class MSSelectOptionListAdapter_
  extends MSSelectOptionListAdapter
{

  private Context context_;
  private Object rootFragment_;

  private MSSelectOptionListAdapter_(Context context) {
    context_ = context;
    init_();
  }

  public static MSSelectOptionListAdapter_ getInstance_(Context context) {
    return new MSSelectOptionListAdapter_(context);
  }

  private MSSelectOptionListAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static MSSelectOptionListAdapter_ getInstance_(Context context, Object rootFragment) {
    return new MSSelectOptionListAdapter_(context, rootFragment);
  }

  /**
   * Swaps the stored context and runs init_ again.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  private void init_() {
  }

}
