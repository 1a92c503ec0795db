/*
 * Builds a LoyaltyAdImage either through layout inflation, which uses the public constructors, or
 * in code, through the static build methods. Every constructor runs init_. It fills the
 * superclass's featuresManager and imageLoader fields while this view's own notifier is the
 * current one, then puts back the previous notifier. The view-changed notification fires on the
 * first onFinishInflate.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of LoyaltyAdImage (written in the shape of CouponsTeaserImage_): sets its two beans and notifies once the view is built.
 */
public final class LoyaltyAdImage_ extends LoyaltyAdImage implements HasViews {
  /**
   * Set on the first onFinishInflate, so listeners hear of the finished view only once even if
   * onFinishInflate runs again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public LoyaltyAdImage_(Context context) {
    super(context);
    init_();
  }

  /**
   * A view made with new is not inflated, so the framework never calls onFinishInflate on it;
   * build calls it so the notification still fires.
   */
  public static LoyaltyAdImage build(Context context) {
    LoyaltyAdImage_ instance = new LoyaltyAdImage_(context);
    instance.onFinishInflate();
    return instance;
  }

  public LoyaltyAdImage_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static LoyaltyAdImage build(Context context, AttributeSet attrs) {
    LoyaltyAdImage_ instance = new LoyaltyAdImage_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public LoyaltyAdImage_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static LoyaltyAdImage build(Context context, AttributeSet attrs, int defStyle) {
    LoyaltyAdImage_ instance = new LoyaltyAdImage_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    featuresManager = FeaturesManager_.getInstance_(getContext());
    // Passes null as the second argument, the slot the card mapper fills with its root fragment.
    imageLoader = ImageLoader_.getInstance_(getContext(), null);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Runs on every call, including repeated ones that skip the notification.
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
