/*
 * Custom view subclass that injects an HTML text helper and its own view model in each
 * constructor, then registers itself on its own notifier. The first onFinishInflate fires that
 * notifier once, which calls init(), so setup sees both the injected fields and the inflated
 * children. The static build methods construct a view and call onFinishInflate directly for views
 * made in code.
 */
package com.zalrelio.consentbanner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.consentbanner.ui.ConsentBannerViewModel_;
import com.zalrelio.consentbanner.util.TextViewHtmlHelper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivacySettingsCategoryView_
    extends PrivacySettingsCategoryView
    implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PrivacySettingsCategoryView_(Context context) {
    super(context);
    init_();
  }

  public static PrivacySettingsCategoryView build(Context context) {
    PrivacySettingsCategoryView_ instance = new PrivacySettingsCategoryView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // Injection and registration happen while this view's notifier is current; the caller's
    // notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    textViewHtmlHelper = TextViewHtmlHelper_.getInstance_(getContext());
    // A view has no root fragment, so null is passed. Each view gets a new view model of its own,
    // separate from any fragment's.
    viewModel = ConsentBannerViewModel_.getInstance_(getContext(), null);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The flag lets init() run at most once per view, whichever path calls onFinishInflate first.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Runs after injection has already happened in the constructor, so init() can use
    // textViewHtmlHelper and viewModel.
    init();
  }

  public static PrivacySettingsCategoryView build(Context context, AttributeSet attrs) {
    PrivacySettingsCategoryView_ instance = new PrivacySettingsCategoryView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public PrivacySettingsCategoryView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static PrivacySettingsCategoryView build(Context context, AttributeSet attrs, int defStyleAttr) {
    PrivacySettingsCategoryView_ instance = new PrivacySettingsCategoryView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public PrivacySettingsCategoryView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

}
