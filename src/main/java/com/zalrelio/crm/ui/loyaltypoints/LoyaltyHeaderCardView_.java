/*
 * Subclass of LoyaltyHeaderCardView that inflates the loyalty_header_card_view layout into itself
 * once and then binds mHeaderText and mBodyPointsText from it. Each constructor registers this
 * view as a listener on its own OnViewChangedNotifier. onFinishInflate inflates the layout and
 * fires that notifier, which calls onViewChanged to look up the two text views. The build
 * factories construct the view and call onFinishInflate at once, so code that creates the view
 * itself gets bound fields without going through a layout inflater.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrelio.crm.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyHeaderCardView_
  extends LoyaltyHeaderCardView
  implements HasViews, OnViewChangedListener
{

  /**
   * Guards against inflating the layout twice, because onFinishInflate can run from a build
   * factory and again from the framework. Inflating with this as root attaches the children, so a
   * second inflate would add a duplicate child tree.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public LoyaltyHeaderCardView_(Context context) {
    super(context);
    init_();
  }

  public static LoyaltyHeaderCardView build(Context context) {
    LoyaltyHeaderCardView_ instance = new LoyaltyHeaderCardView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // Makes this instance's notifier current only while registering, so
    // registerOnViewChangedListener attaches to onViewChangedNotifier_. The notifier that was
    // current before is then put back for whoever set it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      FrameLayout.inflate(getContext(), R.layout.loyalty_header_card_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mHeaderText = ((TextView) hasViews.internalFindViewById(R.id.header_text));
    mBodyPointsText = ((TextView) hasViews.internalFindViewById(R.id.body_points_text));
  }

  public static LoyaltyHeaderCardView build(Context context, AttributeSet attrs) {
    LoyaltyHeaderCardView_ instance = new LoyaltyHeaderCardView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public LoyaltyHeaderCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static LoyaltyHeaderCardView build(Context context, AttributeSet attrs, int defStyle) {
    LoyaltyHeaderCardView_ instance = new LoyaltyHeaderCardView_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  public LoyaltyHeaderCardView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

}
