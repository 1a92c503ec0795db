/*
 * Subclass of CouponsCardMapper that holds a context and an optional root fragment and uses them
 * to fill in the inherited imageLoader and context fields. Every constructor and rebind goes
 * through init_, which fetches an ImageLoader for the current context and root fragment. rebind
 * swaps only the context and keeps rootFragment_.
 */
package com.zalrelio.crm.ui.coupon.teaser;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class CouponsCardMapper_
  extends CouponsCardMapper
{

  private Context context_;
  /**
   * Stays null when the single-argument getInstance_ is used, and that null is passed on to
   * ImageLoader_.
   */
  private Object rootFragment_;

  private CouponsCardMapper_(Context context) {
    context_ = context;
    init_();
  }

  public static CouponsCardMapper_ getInstance_(Context context) {
    return new CouponsCardMapper_(context);
  }

  public void rebind(Context context) {
    // Replaces the context and rebuilds imageLoader with it; rootFragment_ is unchanged.
    context_ = context;
    init_();
  }

  private void init_() {
    imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
    context = context_;
  }

  public static CouponsCardMapper_ getInstance_(Context context, Object rootFragment) {
    return new CouponsCardMapper_(context, rootFragment);
  }

  private CouponsCardMapper_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

}
