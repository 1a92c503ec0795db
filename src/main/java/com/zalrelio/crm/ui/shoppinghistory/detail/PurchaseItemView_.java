/*
 * Subclasses PurchaseItemView so that its price formatter is set in the constructor and view
 * listeners are notified once, on the first onFinishInflate. build creates the view in code and
 * calls onFinishInflate itself, since no inflater would call it.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail;

import android.content.Context;
import android.view.View;

import com.zalrelio.crm.ui.shoppinghistory.TransactionPriceFormatter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PurchaseItemView_
    extends PurchaseItemView
    implements HasViews {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private boolean alreadyInflated_ = false;

  public PurchaseItemView_(Context context) {
    super(context);
    init_();
  }

  public static PurchaseItemView build(Context context) {
    PurchaseItemView_ instance = new PurchaseItemView_(context);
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
    // The flag keeps listeners from firing twice when onFinishInflate runs again, for example
    // after build has already called it; the parent's onFinishInflate still runs every time.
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
