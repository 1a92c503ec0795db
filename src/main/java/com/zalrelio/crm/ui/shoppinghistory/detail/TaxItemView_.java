/*
 * Subclasses TaxItemView so that its price formatter is set during construction, with no root
 * fragment, and view listeners fire only on the first onFinishInflate.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail;

import android.content.Context;
import android.view.View;

import com.zalrelio.crm.ui.shoppinghistory.TransactionPriceFormatter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaxItemView_
    extends TaxItemView
    implements HasViews {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private boolean alreadyInflated_ = false;

  public TaxItemView_(Context context) {
    super(context);
    init_();
  }

  /**
   * A view made in code is never inflated, so build calls onFinishInflate itself to run the same
   * notification and parent setup an inflater would trigger.
   */
  public static TaxItemView build(Context context) {
    TaxItemView_ instance = new TaxItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    priceFormatter = TransactionPriceFormatter_.getInstance_(getContext(), null);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The guard makes repeated onFinishInflate calls notify only once, while the parent's version
    // still runs each time.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

}
