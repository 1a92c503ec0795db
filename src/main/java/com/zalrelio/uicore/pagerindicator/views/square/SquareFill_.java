/*
 * Extends SquareFill with a view-change notifier and static build factories that construct the
 * view and then call onFinishInflate, so instances made in code get the same one-time notification
 * as inflated ones. Each constructor runs the parent setup first, then init_, which installs this
 * instance's notifier as the current one and immediately restores the previous one.
 */
package com.zalrelio.uicore.pagerindicator.views.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SquareFill_
        extends SquareFill
        implements HasViews {

    /**
     * Guards onFinishInflate so the notification fires at most once per instance, even when build
     * has already called it and the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Field initializers run after the SquareFill constructor returns, so this exists before init_
     * uses it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SquareFill_(Context context) {
        super(context);
        init_();
    }

    /**
     * Builds without attributes, so SquareFill falls back to its default color and radius
     * resources.
     */
    public static SquareFill build(Context context) {
        SquareFill_ instance = new SquareFill_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SquareFill build(Context context, AttributeSet attrs) {
        SquareFill_ instance = new SquareFill_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SquareFill build(Context context, AttributeSet attrs, int defStyleAttr) {
        SquareFill_ instance = new SquareFill_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SquareFill build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SquareFill_ instance = new SquareFill_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public SquareFill_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SquareFill_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SquareFill_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    private void init_() {
        // Nothing is registered between the swap and the restore, so the global notifier ends up
        // unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to the standard lookup on this view.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass method runs on every call; only the notification is limited to the first.
        super.onFinishInflate();
    }
}
