/*
 * Extends MSSEoTScanningInfoOverlayView, injecting its viewManager field and then calling its
 * init() once the view has finished inflating. Each constructor calls init_(), which assigns
 * viewManager and registers this view on its own private notifier. The first onFinishInflate()
 * fires that notifier, which calls onViewChanged() and through it init(). The static build()
 * methods call onFinishInflate() right after construction, because a view built in code gets no
 * inflation callback.
 */
package com.zalrelio.mss.ui.scanning.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSEoTScanningInfoOverlayView_ extends MSSEoTScanningInfoOverlayView implements HasViews, OnViewChangedListener {

  /**
   * Set on the first onFinishInflate() so a repeated call does not run init() again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static MSSEoTScanningInfoOverlayView build(Context context, AttributeSet attrs, int defStyleAttr) {
    MSSEoTScanningInfoOverlayView_ instance = new MSSEoTScanningInfoOverlayView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public MSSEoTScanningInfoOverlayView_(Context context, AttributeSet attrs, int defStyleAttr) {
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

  /**
   * The previous static notifier is put back at the end so that later views do not register on
   * this one.
   */
  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Assigned during construction, before any onFinishInflate(), so init() can already use
    // viewManager.
    viewManager = ViewManager_.getInstance_(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static MSSEoTScanningInfoOverlayView build(Context context) {
    MSSEoTScanningInfoOverlayView_ instance = new MSSEoTScanningInfoOverlayView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public MSSEoTScanningInfoOverlayView_(Context context) {
    super(context);
    init_();
  }

  public static MSSEoTScanningInfoOverlayView build(Context context, AttributeSet attrs) {
    MSSEoTScanningInfoOverlayView_ instance = new MSSEoTScanningInfoOverlayView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public MSSEoTScanningInfoOverlayView_(Context context, AttributeSet attrs) {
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
