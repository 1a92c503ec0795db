/*
 * Builds DynamicFormsRendererView instances through static factories and sets their inherited
 * typeFaceGenerator from the stored context.
 */
package com.zalrelio.crm.ui.join.dynamicform;

import android.content.Context;

import com.zalrelio.uicore.util.TypefaceGenerator_;

public final class DynamicFormsRendererView_ extends DynamicFormsRendererView {
  private Context context_;

  private Object rootFragment_;

  private DynamicFormsRendererView_(Context context) {
    this.context_ = context;
    init_();
  }

  private DynamicFormsRendererView_(Context context, Object rootFragment) {
    this.context_ = context;
    this.rootFragment_ = rootFragment;
    init_();
  }

  public static DynamicFormsRendererView_ getInstance_(Context context) {
    return new DynamicFormsRendererView_(context);
  }

  public static DynamicFormsRendererView_ getInstance_(Context context, Object rootFragment) {
    return new DynamicFormsRendererView_(context, rootFragment);
  }

  /**
   * Reads only context_, so it must run after context_ is assigned; each call replaces
   * typeFaceGenerator with the instance obtained for the current context.
   */
  private void init_() {
    typeFaceGenerator = TypefaceGenerator_.getInstance_(context_);
  }

  /**
   * Swaps in a new context and rebuilds typeFaceGenerator for it, leaving rootFragment_ as it was.
   */
  public void rebind(Context context) {
    this.context_ = context;
    init_();
  }
}
