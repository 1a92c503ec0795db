/*
 * Subclass that supplies FilterCheckBox with its child views and its height. Each constructor runs
 * init_, which reads filter_height into mHeight and registers this object on its own view-changed
 * notifier. Each static build overload constructs an instance with the matching arguments and
 * calls onFinishInflate, which inflates checkbox_filter into the view once and then assigns
 * mLayout, mImage, mIcon and mText through onViewChanged. An instance made directly with a
 * constructor has null child views until onFinishInflate runs.
 */
package com.zalrelio.zalrelio.controls.filter;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FilterCheckBox_
    extends FilterCheckBox
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FilterCheckBox_(Context context) {
        super(context);
        init_();
    }

    public static FilterCheckBox build(Context context) {
        FilterCheckBox_ instance = new FilterCheckBox_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterCheckBox build(Context context, AttributeSet attrs) {
        FilterCheckBox_ instance = new FilterCheckBox_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public FilterCheckBox_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FilterCheckBox build(Context context, AttributeSet attrs, int defStyleAttr) {
        FilterCheckBox_ instance = new FilterCheckBox_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterCheckBox build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        FilterCheckBox_ instance = new FilterCheckBox_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public FilterCheckBox_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public FilterCheckBox_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    private void init_() {
        // The previous notifier is captured here and restored at the end, so the registration
        // below goes to this instance's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read during construction, so mHeight is ready for changeSize before any inflation.
        mHeight = resources_.getDimensionPixelOffset(R.dimen.filter_height);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation to one pass when onFinishInflate is called by build and again
        // later.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.checkbox_filter, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Lookups run on the children just inflated into this view; an id absent from the layout
     * leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        mLayout = hasViews.internalFindViewById(R.id.checkbox_layout);
        mImage = hasViews.internalFindViewById(R.id.image);
        mIcon = hasViews.internalFindViewById(R.id.icon);
        mText = hasViews.internalFindViewById(R.id.text);
    }

}
