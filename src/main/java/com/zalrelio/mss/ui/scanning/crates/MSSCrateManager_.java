/*
 * Creates MSSCrateManager instances through getInstance_, storing the given context and, in the
 * two-argument form, a root fragment object. Each call builds a new instance rather than a shared
 * one.
 */
package com.zalrelio.mss.ui.scanning.crates;

import android.content.Context;

public final class MSSCrateManager_
  extends MSSCrateManager
{

  private Context context_;
  private Object rootFragment_;

  private MSSCrateManager_(Context context) {
    context_ = context;
    init_();
  }

  public static MSSCrateManager_ getInstance_(Context context) {
    return new MSSCrateManager_(context);
  }

  private MSSCrateManager_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static MSSCrateManager_ getInstance_(Context context, Object rootFragment) {
    return new MSSCrateManager_(context, rootFragment);
  }

  /**
   * Replaces the stored context and runs init_ again.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  private void init_() {
  }

}
