/*
 * Extends MSSBasketButtonView so that its init() runs once the view is finished inflating, using
 * the AndroidAnnotations view-change notifier. Each constructor calls init_(), which registers
 * this view as a listener on its own private notifier. onFinishInflate() fires that notifier on
 * its first call, and the notifier calls onViewChanged(), which calls init(). The static build()
 * methods construct the view and call onFinishInflate() themselves, because a view made in code
 * gets no inflation callback from the framework.
 */
package com.zalrelio.mss.ui.scanning.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSBasketButtonView_ extends MSSBasketButtonView implements HasViews, OnViewChangedListener {

  /**
   * Makes sure the notifier fires, and init() runs, only on the first onFinishInflate() call.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Same as building in code with the matching constructor, then forcing the finish-inflate step
   * so init() has run before the view is returned.
   */
  public static MSSBasketButtonView build(Context context, AttributeSet attrs, int defStyleAttr) {
    MSSBasketButtonView_ instance = new MSSBasketButtonView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public MSSBasketButtonView_(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // replaceNotifier swaps the static current notifier, so the registration below lands on this
    // instance's notifier; restoring the previous one afterwards keeps views built at the same
    // time from sharing it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static MSSBasketButtonView build(Context context) {
    MSSBasketButtonView_ instance = new MSSBasketButtonView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public MSSBasketButtonView_(Context context) {
    super(context);
    init_();
  }

  public static MSSBasketButtonView build(Context context, AttributeSet attrs) {
    MSSBasketButtonView_ instance = new MSSBasketButtonView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public MSSBasketButtonView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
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
