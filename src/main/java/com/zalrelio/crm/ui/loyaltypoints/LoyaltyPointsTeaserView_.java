/*
 * Concrete LoyaltyPointsTeaserView that inflates loyalty_points_teaser_view into itself and fills
 * the pager and page indicator fields. Each constructor runs init_, which registers this view on
 * its own notifier and sets mViewManager. onFinishInflate then inflates the layout and fires the
 * notifier, and the notifier calls onViewChanged to look up the children by id. Code that creates
 * the view directly should use build, because a plain constructor call leaves it with no children
 * until onFinishInflate runs.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPointsTeaserView_
        extends LoyaltyPointsTeaserView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so the layout is inflated and the fields are bound at most
     * once, even when build has already called it and the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static LoyaltyPointsTeaserView build(Context context, AttributeSet attrs) {
        LoyaltyPointsTeaserView_ instance = new LoyaltyPointsTeaserView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LoyaltyPointsTeaserView build(Context context) {
        LoyaltyPointsTeaserView_ instance = new LoyaltyPointsTeaserView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPointsTeaserView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LoyaltyPointsTeaserView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // replaceNotifier returns the current notifier, so the registration below lands on
        // onViewChangedNotifier_ and the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mViewManager = ViewManager_.getInstance_(getContext());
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
            FrameLayout.inflate(getContext(), R.layout.loyalty_points_teaser_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mViewPager = (ViewPager2) hasViews.internalFindViewById(R.id.loyalty_points_pager);
        mIndicatorText = (TextView) hasViews.internalFindViewById(R.id.page_indicator);
    }
}
