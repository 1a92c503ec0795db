/*
 * Completes BottomBar at runtime. The constructor registers the bar for view-change notices.
 * onFinishInflate inflates the bar layout into it once and then injects the items container
 * through onViewChanged. The build factories call onFinishInflate so that a bar created in code is
 * ready for addTab, which needs that container.
 */
package com.zalrelio.zalrelio.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BottomBar_ extends BottomBar implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BottomBar_(Context context) {
        super(context);
        init_();
    }

    public BottomBar_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    public BottomBar_(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init_();
    }

    public BottomBar_(Context context, AttributeSet attributeSet, int i, int i1) {
        super(context, attributeSet, i, i1);
        init_();
    }

    public static BottomBar build(Context context) {
        BottomBar_ bar_ = new BottomBar_(context);
        bar_.onFinishInflate();
        return bar_;
    }

    public static BottomBar build(Context context, AttributeSet attributeSet) {
        BottomBar_ bar_ = new BottomBar_(context, attributeSet);
        bar_.onFinishInflate();
        return bar_;
    }

    public static BottomBar build(Context context, AttributeSet attributeSet, int i) {
        BottomBar_ bar_ = new BottomBar_(context, attributeSet, i);
        bar_.onFinishInflate();
        return bar_;
    }

    public static BottomBar build(Context context, AttributeSet attributeSet, int i, int i1) {
        BottomBar_ bar_ = new BottomBar_(context, attributeSet, i, i1);
        bar_.onFinishInflate();
        return bar_;
    }

    private void init_() {
        // Swapping notifiers makes the static registration land on this instance's notifier, and
        // restoring it keeps other views' registrations separate.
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
        // Inflation and injection happen only on the first call; later calls only reach the parent
        // method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            LinearLayout.inflate(getContext(), R.layout.view_bottombar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // Fills the container that BottomBar adds tab views to; addTab and clearTabs depend on
        // this having run.
        mBottomBarItemsLayout = (LinearLayout) views.internalFindViewById(R.id.bottom_bar_items);
    }
}
