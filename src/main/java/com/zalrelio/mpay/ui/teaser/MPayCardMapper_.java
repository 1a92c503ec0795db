/*
 * Creates MPayCardMapper objects whose inherited imageLoader and context fields are set from a
 * Context and an optional root fragment. Each getInstance_ call returns a new mapper.
 */
package com.zalrelio.mpay.ui.teaser;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class MPayCardMapper_ extends MPayCardMapper {
  private Context context_;
  /**
   * Stays null when the single-argument constructor is used, and that null is passed on to
   * ImageLoader_.
   */
  private Object rootFragment_;

  private MPayCardMapper_(Context context) {
    context_ = context;
    init_();
  }

  public static MPayCardMapper_ getInstance_(Context context) {
    return new MPayCardMapper_(context);
  }

  private void init_() {
    imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
    context = context_;
  }

  /**
   * Keeps rootFragment_, then sets a new imageLoader and context from the new context.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  public static MPayCardMapper_ getInstance_(Context context, Object rootFragment) {
    return new MPayCardMapper_(context, rootFragment);
  }

  private MPayCardMapper_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }
}
