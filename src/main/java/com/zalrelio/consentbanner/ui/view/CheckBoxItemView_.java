/*
 * Custom view subclass whose constructors register it as a listener on its own notifier. The first
 * onFinishInflate fires that notifier once, which calls init(), so setup runs only after the
 * children exist. The static build methods construct a view and immediately call onFinishInflate
 * for views made in code, where no layout inflater would make that call.
 */
package com.zalrelio.consentbanner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckBoxItemView_
    extends CheckBoxItemView
    implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public CheckBoxItemView_(Context context) {
    super(context);
    init_();
  }

  public static CheckBoxItemView build(Context context) {
    CheckBoxItemView_ instance = new CheckBoxItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // Making this view's notifier current means the registration below lands on it rather than on
    // the caller's active notifier. The previous notifier is restored straight after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The flag lets init() run at most once, even if onFinishInflate is called again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // The superclass call happens on every invocation, not only the first.
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The sole listener path: fired by the first onFinishInflate, it runs the subclass setup.
    init();
  }

  public static CheckBoxItemView build(Context context, AttributeSet attrs) {
    CheckBoxItemView_ instance = new CheckBoxItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public CheckBoxItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static CheckBoxItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
    CheckBoxItemView_ instance = new CheckBoxItemView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public CheckBoxItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

}
