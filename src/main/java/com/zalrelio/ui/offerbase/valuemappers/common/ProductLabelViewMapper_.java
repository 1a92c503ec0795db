/*
 * Creates instances of this ProductLabelViewMapper subclass through the static getInstance_
 * methods. The supplied Context is kept in context_ and copied into the inherited context field,
 * and rebind can replace it later.
 */
package com.zalrelio.ui.offerbase.valuemappers.common;

import android.content.Context;

public final class ProductLabelViewMapper_ extends ProductLabelViewMapper {
  private Context context_;

  private Object rootFragment_;

  private ProductLabelViewMapper_(Context context_) {
    this.context_ = context_;
    init_();
  }

  private ProductLabelViewMapper_(Context context_, Object rootFragment_) {
    this.context_ = context_;
    this.rootFragment_ = rootFragment_;
    init_();
  }

  public static ProductLabelViewMapper_ getInstance_(Context context) {
    return new ProductLabelViewMapper_(context);
  }

  public static ProductLabelViewMapper_ getInstance_(Context context, Object rootFragment) {
    return new ProductLabelViewMapper_(context, rootFragment);
  }

  /**
   * Runs after every change to context_, in both constructors and in rebind, so the parent's
   * context always matches it.
   */
  private void init_() {
    context = context_;
  }

  public void rebind(Context context_) {
    this.context_ = context_;
    init_();
  }
}
