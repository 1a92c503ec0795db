/*
 * Builds a ShoppingHistoryHeaderView either from XML through its two constructors or in code
 * through build. build calls onFinishInflate itself, because a view made in code receives no such
 * call. The notifier fires on the first onFinishInflate only; init_ swaps it in and straight back
 * out, filling no fields.
 */
package com.zalrelio.crm.ui.shoppinghistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;


import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * A view built in code; build() forces onFinishInflate so bindings run.
 */
public final class ShoppingHistoryHeaderView_
    extends ShoppingHistoryHeaderView
    implements HasViews {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Set on the first onFinishInflate so later calls skip the notification but still reach
   * super.onFinishInflate.
   */
  private boolean alreadyInflated_ = false;

  public ShoppingHistoryHeaderView_(Context context) {
    super(context);
    init_();
  }

  public ShoppingHistoryHeaderView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static ShoppingHistoryHeaderView build(Context context) {
    ShoppingHistoryHeaderView_ instance = new ShoppingHistoryHeaderView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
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
