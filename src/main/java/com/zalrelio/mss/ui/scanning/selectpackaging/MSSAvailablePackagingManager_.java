/*
 * Creates MSSAvailablePackagingManager instances through getInstance_, keeping the given context
 * and, in the two-argument form, a root fragment object. Each call returns a new instance, so two
 * fragments never share one through this factory.
 */
package com.zalrelio.mss.ui.scanning.selectpackaging;

import android.content.Context;

public final class MSSAvailablePackagingManager_
  extends MSSAvailablePackagingManager
{

  private Context context_;
  private Object rootFragment_;

  private MSSAvailablePackagingManager_(Context context) {
    context_ = context;
    init_();
  }

  public static MSSAvailablePackagingManager_ getInstance_(Context context) {
    return new MSSAvailablePackagingManager_(context);
  }

  private MSSAvailablePackagingManager_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static MSSAvailablePackagingManager_ getInstance_(Context context, Object rootFragment) {
    return new MSSAvailablePackagingManager_(context, rootFragment);
  }

  /**
   * Swaps the stored context and runs init_ again on the same instance.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  private void init_() {
  }

}
