/*
 * Lets LeafletTeaserCardMapper be created with a Context. Each getInstance_ call builds a new
 * object, and init_ copies the stored Context into the inherited context field.
 */
package com.zalrelio.zalrelio.tip;

import android.content.Context;

public final class LeafletTeaserCardMapper_ extends LeafletTeaserCardMapper {
  private Context context_;
  private Object rootFragment_;

  private LeafletTeaserCardMapper_(Context context) {
    context_ = context;
    init_();
  }

  public static LeafletTeaserCardMapper_ getInstance_(Context context) {
    return new LeafletTeaserCardMapper_(context);
  }

  /**
   * Moves an existing instance to another Context. init_ must run again, or the inherited field
   * would keep the old Context.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  public static LeafletTeaserCardMapper_ getInstance_(Context context, Object rootFragment) {
    return new LeafletTeaserCardMapper_(context, rootFragment);
  }

  private LeafletTeaserCardMapper_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  private void init_() {
    context = context_;
  }
}
