/*
 * Extends SquareStroke with a view-change notifier and static build factories that construct the
 * view and then call onFinishInflate, so instances built in code receive the same one-time
 * notification as inflated ones. Constructors run SquareStroke's attribute reading first and then
 * init_, which briefly makes this instance's notifier current before restoring the previous one.
 */
package com.zalrelio.uicore.pagerindicator.views.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SquareStroke_
        extends SquareStroke
        implements HasViews {

    /**
     * Ensures notifyViewChanged fires at most once per instance, even when build and the framework
     * both call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Initialized after the SquareStroke constructor returns and before init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SquareStroke_(Context context) {
        super(context);
        init_();
    }

    /**
     * Builds without attributes, so the stroke settings come from SquareStroke's defaults.
     */
    public static SquareStroke build(Context context) {
        SquareStroke_ instance = new SquareStroke_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SquareStroke build(Context context, AttributeSet attrs) {
        SquareStroke_ instance = new SquareStroke_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SquareStroke build(Context context, AttributeSet attrs, int defStyleAttr) {
        SquareStroke_ instance = new SquareStroke_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SquareStroke build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SquareStroke_ instance = new SquareStroke_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public SquareStroke_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SquareStroke_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }


    public SquareStroke_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Nothing registers between the two calls, so the global notifier is left as it was.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain delegation to this view's own lookup.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Always invoked; only the notification is guarded.
        super.onFinishInflate();
    }
}
