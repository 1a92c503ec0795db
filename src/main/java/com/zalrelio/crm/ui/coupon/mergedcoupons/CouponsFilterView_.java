/*
 * View subclass of CouponsFilterView whose three constructors all run init_, and whose static
 * build methods construct an instance and then call onFinishInflate. That call gives views created
 * in code the same post-inflation step that XML inflation triggers. A flag limits the view-change
 * notification to the first onFinishInflate call.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponsFilterView_
  extends CouponsFilterView
  implements HasViews
{

  /**
   * Set on the first onFinishInflate; keeps a second call, for example from build followed by
   * inflation, from notifying again.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public CouponsFilterView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * Calls onFinishInflate explicitly because constructing the view in code does not trigger it.
   */
  public static CouponsFilterView build(Context context, AttributeSet attrs, int defStyleAttr) {
    CouponsFilterView_ instance = new CouponsFilterView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // The notifier is restored immediately with no registration in between, so nothing is attached
    // to onViewChangedNotifier_ here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Called after the notification, and on every call, not just the first.
    super.onFinishInflate();
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Searches this view's own children, cast to the caller's expected type.
    return ((T) findViewById(id));
  }

  public static CouponsFilterView build(Context context) {
    CouponsFilterView_ instance = new CouponsFilterView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static CouponsFilterView build(Context context, AttributeSet attrs) {
    CouponsFilterView_ instance = new CouponsFilterView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public CouponsFilterView_(Context context) {
    super(context);
    init_();
  }

  public CouponsFilterView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

}
