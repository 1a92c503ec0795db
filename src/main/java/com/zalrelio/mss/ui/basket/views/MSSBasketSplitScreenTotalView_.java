/*
 * Builds an MSSBasketSplitScreenTotalView whose feature-flag and view-manager beans are set at
 * construction and whose init() runs once the view is inflated. Each constructor calls init_(),
 * which injects both beans and registers this view on its own notifier; onFinishInflate() then
 * fires that notifier, which calls onViewChanged() and so init(), so both beans are already set
 * when init() runs.
 */
package com.zalrelio.mss.ui.basket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of MSSBasketSplitScreenTotalView that injects its beans and wires the view to the AndroidAnnotations
 * view-change notifier so init() runs once the view exists.
 */
public final class MSSBasketSplitScreenTotalView_ extends MSSBasketSplitScreenTotalView implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static MSSBasketSplitScreenTotalView build(Context context) {
    MSSBasketSplitScreenTotalView_ instance = new MSSBasketSplitScreenTotalView_(context);
    // Called by hand because a view built in code is not inflated from XML, so without this init()
    // would never run.
    instance.onFinishInflate();
    return instance;
  }

  public MSSBasketSplitScreenTotalView_(Context context) {
    super(context);
    init_();
  }

  public MSSBasketSplitScreenTotalView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MSSBasketSplitScreenTotalView_(Context context, AttributeSet attrs, int defStyleAttr) {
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
    viewManager = ViewManager_.getInstance_(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a wrong target type fails only where the result is used.
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    init();
  }

}
