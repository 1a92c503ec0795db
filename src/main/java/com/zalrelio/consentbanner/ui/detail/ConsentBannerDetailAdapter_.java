/*
 * Factory that returns a fresh adapter on each call, holding the given context and optional root
 * fragment. The adapter has no dependencies to inject, so construction and rebind only store
 * values.
 */
package com.zalrelio.consentbanner.ui.detail;

import android.content.Context;

public final class ConsentBannerDetailAdapter_ extends ConsentBannerDetailAdapter {
  private Context context_;
  private Object rootFragment_;

  private ConsentBannerDetailAdapter_(Context context) {
    context_ = context;
    init_();
  }

  public static ConsentBannerDetailAdapter_ getInstance_(Context context) {
    return new ConsentBannerDetailAdapter_(context);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  public static ConsentBannerDetailAdapter_ getInstance_(Context context, Object rootFragment) {
    return new ConsentBannerDetailAdapter_(context, rootFragment);
  }

  private ConsentBannerDetailAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  /**
   * Empty, so constructing or rebinding has no effect beyond storing the context.
   */
  private void init_() {
  }

}
