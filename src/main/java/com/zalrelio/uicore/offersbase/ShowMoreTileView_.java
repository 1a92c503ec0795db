/*
 * Ties ShowMoreTileView's init method to the first onFinishInflate, without inflating a layout
 * here. Constructors register the instance as a listener on its own notifier through init_. The
 * first onFinishInflate notifies it, and onViewChanged then calls init. Because build calls
 * onFinishInflate before returning, init has already run on instances created through build.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShowMoreTileView_
        extends ShowMoreTileView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps init from running again when onFinishInflate is called a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShowMoreTileView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ShowMoreTileView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShowMoreTileView_ instance = new ShowMoreTileView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // For views declared in XML the framework calls this after their children are inflated, so
        // init runs after those children exist.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static ShowMoreTileView build(Context context) {
        ShowMoreTileView_ instance = new ShowMoreTileView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ShowMoreTileView_(Context context) {
        super(context);
        init_();
    }

    public static ShowMoreTileView build(Context context, AttributeSet attrs) {
        ShowMoreTileView_ instance = new ShowMoreTileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShowMoreTileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Called through the notification in onFinishInflate, which is guarded, so by that path init
     * runs once per instance.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

}
