/*
 * Extends LeafletTeaser so that listeners are told once its views exist. Views built from a layout
 * reach onFinishInflate through inflation. The build() factories create the view in code and call
 * onFinishInflate themselves, so both paths trigger the same notification.
 */
package com.zalrelio.zalrelio.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeafletTeaser_ extends LeafletTeaser
    implements HasViews {
  /**
   * Guards against notifying twice when onFinishInflate is called more than once on the same
   * instance.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public LeafletTeaser_(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static LeafletTeaser build(Context context, AttributeSet attrs, int defStyle) {
    LeafletTeaser_ instance = new LeafletTeaser_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // Makes this view's notifier the current one, then restores the previous one, so the shared
    // notifier is left as it was found.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // The flag is set before notifying, so a re-entrant onFinishInflate triggered by a listener
      // does not notify a second time.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public static LeafletTeaser build(Context context) {
    LeafletTeaser_ instance = new LeafletTeaser_(context);
    instance.onFinishInflate();
    return instance;
  }

  public LeafletTeaser_(Context context) {
    super(context);
    init_();
  }

  public static LeafletTeaser build(Context context, AttributeSet attrs) {
    LeafletTeaser_ instance = new LeafletTeaser_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public LeafletTeaser_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a wrong target type fails with a ClassCastException where the
    // caller uses the result. An id that is not found yields null.
    return (T) findViewById(id);
  }
}
