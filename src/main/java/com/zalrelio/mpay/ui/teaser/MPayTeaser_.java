/*
 * Extends MPayTeaser so that each build path ends with onFinishInflate. That call notifies this
 * view's own OnViewChangedNotifier once, then runs the superclass handling. The build methods
 * serve code that creates the view outside layout inflation.
 */
package com.zalrelio.mpay.ui.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayTeaser_ extends MPayTeaser
    implements HasViews {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


  public MPayTeaser_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public static MPayTeaser build(Context context, AttributeSet attrs, int defStyleAttr) {
    MPayTeaser_ instance = new MPayTeaser_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // Installs this view's notifier and at once restores the previous one, so the shared notifier
    // slot is unchanged when the constructor returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The flag stops a second notification if onFinishInflate runs again, while
    // super.onFinishInflate still runs on every call.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public static MPayTeaser build(Context context) {
    MPayTeaser_ instance = new MPayTeaser_(context);
    instance.onFinishInflate();
    return instance;
  }

  public MPayTeaser_(Context context) {
    super(context);
    init_();
  }

  public static MPayTeaser build(Context context, AttributeSet attrs) {
    MPayTeaser_ instance = new MPayTeaser_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public MPayTeaser_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The unchecked cast means a wrong T fails with a ClassCastException at the caller.
    return (T) findViewById(id);
  }
}
