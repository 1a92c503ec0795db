/*
 * Wires a ContentSliderItemView for use: every constructor runs init_, which registers this view
 * as its own view-changed listener and reads the item width, and every build overload then calls
 * onFinishInflate. That call inflates the slider layout once and fires onViewChanged, which
 * assigns the pager and indicator parent. bind in the superclass needs those fields, so instances
 * must come from build or from layout inflation.
 */
package com.zalrelio.zalrelio.profile.modules.content;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentSliderItemView_ extends ContentSliderItemView implements HasViews, OnViewChangedListener {

    /**
     * Set by the first onFinishInflate so a second call, from build and then from the framework,
     * does not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier whose only listener is this view, registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public ContentSliderItemView_(Context context) {
        super(context);
        init_();
    }

    public static ContentSliderItemView build(Context context) {
        ContentSliderItemView_ instance = new ContentSliderItemView_(context);
        // A view created in code never gets onFinishInflate from an inflater, so build calls it
        // before returning the instance.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflated only once; the ViewPager2 and indicator parent exist only after this call.
            inflate(getContext(), R.layout.more_content_slider_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration must happen while this view's notifier is swapped in so the later
        // notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read once per instance; bind uses it to compute how far each page shifts.
        mDesiredItemWidth = resources_.getDimensionPixelOffset(R.dimen.more_content_slider_item_width);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own tree, which holds the inflated layout children only after
        // onFinishInflate.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both casts fail at runtime if the layout ids hold other view types.
        mIndicatorParentView = (FrameLayout) hasViews.internalFindViewById(R.id.parentView);
        mViewPager = (ViewPager2) hasViews.internalFindViewById(R.id.viewpager);
    }

    /**
     * Constructors with attributes also run init_; when the view comes from XML, the framework
     * calls onFinishInflate itself.
     */
    public ContentSliderItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ContentSliderItemView build(Context context, AttributeSet attrs) {
        ContentSliderItemView_ instance = new ContentSliderItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ContentSliderItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ContentSliderItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ContentSliderItemView_ instance = new ContentSliderItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
