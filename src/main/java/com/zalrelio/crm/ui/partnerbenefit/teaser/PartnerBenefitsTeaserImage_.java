/*
 * Builds a PartnerBenefitsTeaserImage through layout inflation with its three constructors, or in
 * code through the matching build methods. Each build calls onFinishInflate itself, because a view
 * created with new is never inflated and the framework would not call it. Unlike the sibling
 * views, init_ creates nothing, so this class registers no listeners with its own notifier.
 */
package com.zalrelio.crm.ui.partnerbenefit.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of PartnerBenefitsTeaserImage (written in the shape of CouponsTeaserImage_): no beans of its own; notifies once the view is built.
 */
public final class PartnerBenefitsTeaserImage_ extends PartnerBenefitsTeaserImage implements HasViews {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PartnerBenefitsTeaserImage_(Context context) {
    super(context);
    init_();
  }

  public static PartnerBenefitsTeaserImage build(Context context) {
    PartnerBenefitsTeaserImage_ instance = new PartnerBenefitsTeaserImage_(context);
    instance.onFinishInflate();
    return instance;
  }

  public PartnerBenefitsTeaserImage_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static PartnerBenefitsTeaserImage build(Context context, AttributeSet attrs) {
    PartnerBenefitsTeaserImage_ instance = new PartnerBenefitsTeaserImage_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public PartnerBenefitsTeaserImage_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static PartnerBenefitsTeaserImage build(Context context, AttributeSet attrs, int defStyle) {
    PartnerBenefitsTeaserImage_ instance = new PartnerBenefitsTeaserImage_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  /**
   * The notifier is installed and restored back to back, so the earlier notifier is current again
   * once construction ends.
   */
  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    // The guard limits the notification to the first onFinishInflate, for example when build has
    // already called it and a later call follows.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  /**
   * Child view lookups for HasViews listeners go straight to findViewById.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
