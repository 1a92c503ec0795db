/*
 * Creates ReceiptUIHelper instances through getInstance_, giving each one a barcode bitmap
 * generator made from the same Context and root fragment; rebind changes the context and makes a
 * new generator.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail;

import android.content.Context;

import com.zalrelio.uicore.util.BarcodeBitmapGenerator_;

public final class ReceiptUIHelper_
    extends ReceiptUIHelper {

  private Context context_;
  private Object rootFragment_;

  private ReceiptUIHelper_(Context context) {
    context_ = context;
    init_();
  }

  public static ReceiptUIHelper_ getInstance_(Context context) {
    return new ReceiptUIHelper_(context);
  }

  private ReceiptUIHelper_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static ReceiptUIHelper_ getInstance_(Context context, Object rootFragment) {
    return new ReceiptUIHelper_(context, rootFragment);
  }

  private void init_() {
    // rootFragment_ is null here when the one-argument factory was used, and the generator is
    // built with that null.
    barcodeBitmapGenerator = BarcodeBitmapGenerator_.getInstance_(context_, rootFragment_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
