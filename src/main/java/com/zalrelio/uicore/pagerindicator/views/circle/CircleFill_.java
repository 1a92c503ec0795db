/*
 * Extends CircleFill so it can receive view-changed notifications: each constructor runs init_,
 * and onFinishInflate sends a one-time notification through the instance's own notifier. The
 * static build factories construct the view and then call onFinishInflate themselves, so a view
 * created in code gets the same single notification as one inflated from a layout.
 */
package com.zalrelio.uicore.pagerindicator.views.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleFill_
    extends CircleFill
    implements HasViews
{

    /**
     * Guards onFinishInflate so the notification is sent at most once per instance, even when
     * build has already called it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CircleFill_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate right after construction because a view made with new gets no
     * inflation callback of its own.
     */
    public static CircleFill build(Context context) {
        CircleFill_ instance = new CircleFill_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CircleFill build(Context context, AttributeSet attrs) {
        CircleFill_ instance = new CircleFill_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public CircleFill_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CircleFill build(Context context, AttributeSet attrs, int defStyleAttr) {
        CircleFill_ instance = new CircleFill_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static CircleFill build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CircleFill_ instance = new CircleFill_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public CircleFill_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CircleFill_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Makes onViewChangedNotifier_ the current static notifier and restores the previous one
     * straight away; nothing runs in between, so the static notifier is left as it was.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets notifier listeners look up child views through the normal findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag is set before notifying so a call made again during notification does not
        // notify twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
