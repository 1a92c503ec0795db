/*
 * Builds ExpandFilterChapterCollection views that inflate expand_filter_chapter into themselves
 * and then store its upper and lower containers in the parent's mUpperLayout and mLowerLayout
 * fields. Each constructor registers the instance as a view-change listener on its own notifier.
 * onFinishInflate later inflates the layout once and fires that notifier, which calls
 * onViewChanged to assign the two fields. The build methods call onFinishInflate themselves, so a
 * view made in code comes back with its layout and fields already in place.
 */
package com.zalrelio.zalrelio.controls.filter.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates expand_filter_chapter and binds the two holders.
 */
public final class ExpandFilterChapterCollection_ extends ExpandFilterChapterCollection implements HasViews, OnViewChangedListener {
    /**
     * Set by the first onFinishInflate call; any later call skips inflation, so the layout's
     * children are never added to this view a second time.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Holds only this instance as listener, so notifyViewChanged on it reaches this view's
     * onViewChanged and no other.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ExpandFilterChapterCollection_(Context context) {
        super(context);
        init_();
    }

    public ExpandFilterChapterCollection_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ExpandFilterChapterCollection_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ExpandFilterChapterCollection_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Use build rather than the constructor so the layout is inflated and the views are bound
     * before create sets the categories.
     */
    public static ExpandFilterChapterCollection build(Context context) {
        ExpandFilterChapterCollection_ instance = new ExpandFilterChapterCollection_(context);
        // The framework sends onFinishInflate only to views inflated from XML, so a view created
        // in code must get the call here to inflate and bind.
        instance.onFinishInflate();
        return instance;
    }

    public static ExpandFilterChapterCollection build(Context context, AttributeSet attrs) {
        ExpandFilterChapterCollection_ instance = new ExpandFilterChapterCollection_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ExpandFilterChapterCollection build(Context context, AttributeSet attrs, int defStyleAttr) {
        ExpandFilterChapterCollection_ instance = new ExpandFilterChapterCollection_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ExpandFilterChapterCollection build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ExpandFilterChapterCollection_ instance = new ExpandFilterChapterCollection_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The own notifier is active only while registering, so this instance receives its own
        // view-change callback; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Reached from onViewChanged through HasViews; it searches this view and its descendants
        // and returns null when no view has the id.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Inflates once per instance; later calls go straight to the framework method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // This view is the root, so the layout's views become its children and the ids looked
            // up in onViewChanged are found under it.
            inflate(getContext(), R.layout.expand_filter_chapter, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after the fields are assigned, so the superclass's onFinishInflate already sees
        // both containers.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and a view of another type under that id throws
        // ClassCastException.
        mUpperLayout = (FrameLayout) hasViews.internalFindViewById(R.id.upper_layout);
        mLowerLayout = (LinearLayout) hasViews.internalFindViewById(R.id.lower_layout);
    }
}
