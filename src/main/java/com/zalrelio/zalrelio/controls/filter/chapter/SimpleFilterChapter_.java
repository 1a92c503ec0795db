/*
 * Builds SimpleFilterChapter views. Each constructor puts the TypefaceGenerator instance into
 * mTypefaceGenerator and registers the view as a view-change listener. onFinishInflate inflates
 * filter_simple_chapter into the view once and fires the notifier. The build methods run
 * onFinishInflate at once, so create receives a view that is inflated and has its typeface bean
 * before bind needs it.
 */
package com.zalrelio.zalrelio.controls.filter.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates filter_simple_chapter and injects the typeface bean.
 */
public final class SimpleFilterChapter_ extends SimpleFilterChapter implements HasViews, OnViewChangedListener {
    /**
     * Set by the first onFinishInflate; repeated calls then skip inflation instead of adding the
     * layout's children again.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Holds only this instance as listener, so its notification reaches this view's onViewChanged
     * alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SimpleFilterChapter_(Context context) {
        super(context);
        init_();
    }

    public SimpleFilterChapter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SimpleFilterChapter_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SimpleFilterChapter_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Use build rather than the constructor so the layout is inflated and the views are bound
     * before create sets the values.
     */
    public static SimpleFilterChapter build(Context context) {
        SimpleFilterChapter_ instance = new SimpleFilterChapter_(context);
        // A view created in code never gets the framework's onFinishInflate, so the call is made
        // here.
        instance.onFinishInflate();
        return instance;
    }

    public static SimpleFilterChapter build(Context context, AttributeSet attrs) {
        SimpleFilterChapter_ instance = new SimpleFilterChapter_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SimpleFilterChapter build(Context context, AttributeSet attrs, int defStyleAttr) {
        SimpleFilterChapter_ instance = new SimpleFilterChapter_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SimpleFilterChapter build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SimpleFilterChapter_ instance = new SimpleFilterChapter_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The own notifier is active only while registering, so this instance receives its own
        // view-change callback; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set in the constructor, so the font source is present before create or bind runs.
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no descendant of this view has the id.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Inflates once per instance; later calls go straight to the framework method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's views become children of this view; SimpleFilterChapter.bind later
            // removes all children again when it builds the grid.
            inflate(getContext(), R.layout.filter_simple_chapter, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Empty, since SimpleFilterChapter reads no views from the layout and builds its cells in
     * bind.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
    }
}
