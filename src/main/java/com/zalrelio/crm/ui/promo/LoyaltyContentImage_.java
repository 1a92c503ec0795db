/*
 * Builds a LoyaltyContentImage with its image loader and loyalty information manager already set,
 * and fires its view-changed notifier once the view is complete. Each constructor calls init_ to
 * fill the two beans. Each build method constructs the view and then calls onFinishInflate itself,
 * because a view made in code gets no such call from inflation.
 */
package com.zalrelio.crm.ui.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of LoyaltyContentImage (written in the shape of CouponsTeaserImage_): sets its two beans and notifies once the view is built.
 */
public final class LoyaltyContentImage_ extends LoyaltyContentImage implements HasViews {
  /**
   * Guards onFinishInflate so the notifier fires only on the first call, for example when build
   * has called it and it is later called again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public LoyaltyContentImage_(Context context) {
    super(context);
    init_();
  }

  public static LoyaltyContentImage build(Context context) {
    LoyaltyContentImage_ instance = new LoyaltyContentImage_(context);
    instance.onFinishInflate();
    return instance;
  }

  public LoyaltyContentImage_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static LoyaltyContentImage build(Context context, AttributeSet attrs) {
    LoyaltyContentImage_ instance = new LoyaltyContentImage_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public LoyaltyContentImage_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static LoyaltyContentImage build(Context context, AttributeSet attrs, int defStyle) {
    LoyaltyContentImage_ instance = new LoyaltyContentImage_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // Swapping in this view's notifier ties any listener registered while the beans are created to
    // this view. The previous notifier is put back afterwards so outer code keeps its own.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs after super returns, so the superclass constructor sees imageLoader and
    // loyaltyInformationManager as null.
    imageLoader = ImageLoader_.getInstance_(getContext(), null);
    loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(getContext());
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
    return findViewById(id);
  }
}
