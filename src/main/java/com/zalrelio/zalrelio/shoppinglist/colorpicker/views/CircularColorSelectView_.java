/*
 * Subclass of CircularColorSelectView that loads its sizes from resources, inflates the
 * circular_select_view layout into itself and then binds the selector child before running
 * afterViews. Every constructor calls init_, which reads the two dimension resources and registers
 * this view as a listener of its own notifier. Inflation happens once, in onFinishInflate, called
 * either by the build factories right after construction or by the framework after XML inflation.
 * That call then fires the notifier, which triggers onViewChanged, so the sizes are already set
 * when afterViews runs.
 */
package com.zalrelio.zalrelio.shoppinglist.colorpicker.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;

import zalrelio.com.andcircularselect.CircularSelect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircularColorSelectView_
        extends CircularColorSelectView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CircularColorSelectView_(Context context) {
        super(context);
        init_();
    }

    public static CircularColorSelectView build(Context context) {
        CircularColorSelectView_ instance = new CircularColorSelectView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public CircularColorSelectView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CircularColorSelectView build(Context context, AttributeSet attrs) {
        CircularColorSelectView_ instance = new CircularColorSelectView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public CircularColorSelectView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static CircularColorSelectView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CircularColorSelectView_ instance = new CircularColorSelectView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public CircularColorSelectView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static CircularColorSelectView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CircularColorSelectView_ instance = new CircularColorSelectView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // While this view's notifier is current, the static register call below attaches this view
        // to it. Restoring the previous notifier afterwards leaves an enclosing view's notifier
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density, so both fields hold pixel sizes.
        mCircleIndicatorSize = resources_.getDimensionPixelSize(R.dimen.circle_color_indicator_size);
        mOuterCircleWidth = resources_.getDimensionPixelSize(R.dimen.circle_color_outer_circle_size);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.circular_select_view, this);
            // This leads to onViewChanged on this view, because init_ registered it with this
            // notifier.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the selector from the just-inflated layout before afterViews uses it. The cast in
        // internalFindViewById is unchecked, so the view with id select must be a CircularSelect
        // or this assignment throws.
        mCircularSelect = hasViews.internalFindViewById(R.id.select);
        afterViews();
    }
}
