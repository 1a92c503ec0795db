/*
 * Builds an MSSBasketItemView whose feature-flag bean is set at construction and whose init() runs
 * once the view is inflated. Each constructor calls init_(), which injects the bean and registers
 * this view on its own notifier; onFinishInflate() then fires that notifier, which calls
 * onViewChanged() and so init().
 */
package com.zalrelio.mss.ui.basket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.common.featureflags.FeaturesManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of MSSBasketItemView that injects its bean and wires the view to the AndroidAnnotations
 * view-change notifier so init() runs once the view exists.
 */
public final class MSSBasketItemView_ extends MSSBasketItemView implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static MSSBasketItemView build(Context context) {
    MSSBasketItemView_ instance = new MSSBasketItemView_(context);
    // Called by hand because a view built in code is not inflated from XML, so without this init()
    // would never run.
    instance.onFinishInflate();
    return instance;
  }

  public MSSBasketItemView_(Context context) {
    super(context);
    init_();
  }

  public MSSBasketItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MSSBasketItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    // The flag keeps init() from running a second time if onFinishInflate() is called again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this view's notifier so the listener registered below attaches to it, then puts
    // back the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    featuresManager = FeaturesManager_.getInstance_(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    init();
  }

}
