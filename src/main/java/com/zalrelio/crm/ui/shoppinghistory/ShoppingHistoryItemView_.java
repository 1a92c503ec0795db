/*
 * Builds a ShoppingHistoryItemView with a price formatter, a digital receipt toggle status helper
 * and a view manager, all taken from the view's context in init_. Construction from XML and build
 * in code share init_; build then calls onFinishInflate itself. The alreadyInflated_ flag keeps
 * the notifier from firing more than once.
 */
package com.zalrelio.crm.ui.shoppinghistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * A view built in code; build() forces onFinishInflate so bindings run.
 */
public final class ShoppingHistoryItemView_
    extends ShoppingHistoryItemView
    implements HasViews {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private boolean alreadyInflated_ = false;

  public ShoppingHistoryItemView_(Context context) {
    super(context);
    init_();
  }

  public ShoppingHistoryItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static ShoppingHistoryItemView build(Context context) {
    ShoppingHistoryItemView_ instance = new ShoppingHistoryItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // These assignments follow the super constructor, so any superclass constructor code sees all
    // three fields as null.
    priceFormatter = TransactionPriceFormatter_.getInstance_(getContext(), null);
    digitalReceiptToggleStatusHelper = DigitalReceiptToggleStatusHelper_.getInstance_(getContext());
    viewManager = ViewManager_.getInstance_(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Runs on every call, including later ones that skip the notification.
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

}
