/*
 * Extends MSSelectOptionItem with the same construction and build() entry points as the other
 * views in this package, but registers no listener on its notifier. init_() only installs and then
 * restores the static current notifier. onFinishInflate() fires the notifier once, with nothing
 * from this class listening, and then continues to the superclass. The build() methods construct
 * the view and call onFinishInflate() so that a view made in code goes through the same step as
 * one inflated from a layout.
 */
package com.zalrelio.mss.ui.scanning.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSelectOptionItem_ extends MSSelectOptionItem implements HasViews {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Returns the superclass type, but the object is always an MSSelectOptionItem_.
   */
  public static MSSelectOptionItem build(Context context, AttributeSet attrs, int defStyleAttr) {
    MSSelectOptionItem_ instance = new MSSelectOptionItem_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public MSSelectOptionItem_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Nothing is registered between these two calls, so the swap has no effect on this view.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static MSSelectOptionItem build(Context context) {
    MSSelectOptionItem_ instance = new MSSelectOptionItem_(context);
    instance.onFinishInflate();
    return instance;
  }

  public MSSelectOptionItem_(Context context) {
    super(context);
    init_();
  }

  public static MSSelectOptionItem build(Context context, AttributeSet attrs) {
    MSSelectOptionItem_ instance = new MSSelectOptionItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public MSSelectOptionItem_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

}
