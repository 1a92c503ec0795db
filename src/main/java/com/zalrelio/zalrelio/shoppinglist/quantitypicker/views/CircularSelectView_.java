/*
 * Subclass that completes CircularSelectView's setup. Every constructor runs init_, which reads
 * the three dimension fields from resources and registers the view with its own notifier. build
 * then calls onFinishInflate, which inflates circular_select_view once and fires the notifier, so
 * onViewChanged binds mCircularSelect and runs afterViews. As a result afterViews has already run
 * when build returns, before the caller can call setCurrentQuantity or setQuantityDialogListener
 * on the instance.
 */
package com.zalrelio.zalrelio.shoppinglist.quantitypicker.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;

import zalrelio.com.andcircularselect.CircularSelect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircularSelectView_ extends CircularSelectView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Prevents a second inflation if onFinishInflate is called again after build.
     */
    private boolean alreadyInflated_ = false;

    public CircularSelectView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CircularSelectView_(Context context) {
        super(context);
        init_();
    }

    public CircularSelectView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CircularSelectView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static CircularSelectView build(Context context) {
        CircularSelectView_ instance = new CircularSelectView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CircularSelectView build(Context context, AttributeSet attrs) {
        CircularSelectView_ instance = new CircularSelectView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CircularSelectView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CircularSelectView_ instance = new CircularSelectView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static CircularSelectView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CircularSelectView_ instance = new CircularSelectView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration targets the current notifier, so this view's own notifier is swapped in for
        // the registration and the previous one put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read in the constructor so they are set before afterViews uses them for segment width,
        // text size and indicator size.
        mSelectorWidth = resources_.getDimensionPixelSize(R.dimen.selector_width);
        mCircleTextSize = resources_.getDimensionPixelSize(R.dimen.circle_text_size);
        mCircleIndicatorSize = resources_.getDimensionPixelSize(R.dimen.circle_indicator_size);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's views as children of this FrameLayout.
            inflate(getContext(), R.layout.circular_select_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T is taken from the assignment target, so an id whose view has another
        // type fails with ClassCastException at that assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mCircularSelect = hasViews.internalFindViewById(R.id.select);
        // Runs only after mCircularSelect is bound, since afterViews calls setData and the other
        // setters on it.
        afterViews();
    }

}
