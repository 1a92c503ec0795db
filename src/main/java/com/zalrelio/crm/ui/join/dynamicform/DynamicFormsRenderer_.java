/*
 * Supplies the TypefaceGenerator dependency for DynamicFormsRenderer from a Context. Each
 * getInstance_ call creates a new instance, and rebind swaps the Context and fetches the generator
 * again.
 */
package com.zalrelio.crm.ui.join.dynamicform;

import android.content.Context;

import com.zalrelio.uicore.util.TypefaceGenerator_;

public final class DynamicFormsRenderer_ extends DynamicFormsRenderer {
  private Context context;
  
  private Object rootFragment;
  
  private DynamicFormsRenderer_(Context context) {
    this.context = context;
    init_();
  }
  
  private DynamicFormsRenderer_(Context context, Object rootFragment) {
    this.context = context;
    this.rootFragment = rootFragment;
    init_();
  }
  
  public static DynamicFormsRenderer_ getInstance_(Context context) {
    return new DynamicFormsRenderer_(context);
  }
  
  public static DynamicFormsRenderer_ getInstance_(Context context, Object rootFragment) {
    return new DynamicFormsRenderer_(context, rootFragment);
  }
  
  /**
   * Runs from both constructors and from rebind, so the generator always matches the current
   * context.
   */
  private void init_() {
    mTypeFaceGenerator = TypefaceGenerator_.getInstance_(context);
  }
  
  public void rebind(Context context) {
    this.context = context;
    init_();
  }
}
