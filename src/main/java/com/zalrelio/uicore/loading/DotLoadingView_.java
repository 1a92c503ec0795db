/*
 * Builds DotLoadingView instances and runs afterViews once per instance. Every constructor
 * registers the view as a listener on its own notifier. The first onFinishInflate fires that
 * notifier, which calls onViewChanged and then afterViews, before super.onFinishInflate runs. The
 * build variants call onFinishInflate themselves right after construction. A view inflated from
 * XML reaches the same point when the inflater calls onFinishInflate.
 */
package com.zalrelio.uicore.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a DotLoadingView and calls afterViews once it is inflated.
 */
public final class DotLoadingView_ extends DotLoadingView
  implements HasViews, OnViewChangedListener
{

  /**
   * Keeps afterViews to one run even if onFinishInflate is called a second time.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public DotLoadingView_(Context context) {
    super(context);
    init_();
  }

  public static DotLoadingView build(Context context) {
    DotLoadingView_ instance = new DotLoadingView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public DotLoadingView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static DotLoadingView build(Context context, AttributeSet attrs) {
    DotLoadingView_ instance = new DotLoadingView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public DotLoadingView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public static DotLoadingView build(Context context, AttributeSet attrs, int defStyleAttr) {
    DotLoadingView_ instance = new DotLoadingView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // While this view's notifier is current, the registration lands on it; restoring the previous
    // notifier keeps other objects unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Runs before super.onFinishInflate, so afterViews sees the view before the superclass
      // finishes inflating.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    afterViews();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Searches only this view's own hierarchy; an unknown id yields null.
    return findViewById(id);
  }
}
