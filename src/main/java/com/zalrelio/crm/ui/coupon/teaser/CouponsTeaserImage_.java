/*
 * View subclass of CouponsTeaserImage with three constructors that each run init_, and three
 * static build methods that construct an instance and call onFinishInflate. That call gives
 * code-built instances the post-inflation step that XML inflation performs. alreadyInflated_
 * ensures the view-change notification fires only once per instance, while super.onFinishInflate
 * runs on every call.
 */
package com.zalrelio.crm.ui.coupon.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponsTeaserImage_
  extends CouponsTeaserImage
  implements HasViews
{

  /**
   * Turned true on the first onFinishInflate so repeated calls do not notify again.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public CouponsTeaserImage_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * onFinishInflate is invoked by hand because a view constructed in code never receives it
   * otherwise.
   */
  public static CouponsTeaserImage build(Context context, AttributeSet attrs, int defStyleAttr) {
    CouponsTeaserImage_ instance = new CouponsTeaserImage_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // The previous notifier is put back right away, so no listener is registered on this
    // instance's notifier during construction.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Runs on every call, unlike the guarded notification above.
    super.onFinishInflate();
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Looks among this view's own descendants and casts the result to the caller's type without
    // checking.
    return ((T) findViewById(id));
  }

  public static CouponsTeaserImage build(Context context) {
    CouponsTeaserImage_ instance = new CouponsTeaserImage_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static CouponsTeaserImage build(Context context, AttributeSet attrs) {
    CouponsTeaserImage_ instance = new CouponsTeaserImage_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public CouponsTeaserImage_(Context context) {
    super(context);
    init_();
  }

  public CouponsTeaserImage_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

}
