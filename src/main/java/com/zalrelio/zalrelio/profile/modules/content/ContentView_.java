/*
 * Subclass of ContentView that runs the superclass's init() from every constructor and fires a
 * notifier once the view is finished. init_ installs this view's own OnViewChangedNotifier around
 * the init() call, so any listener registered during init() lands on it, and then restores the
 * previous notifier. The build factories construct the view and call onFinishInflate, which fires
 * that notifier on its first call only. No layout is inflated here.
 */
package com.zalrelio.zalrelio.profile.modules.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentView_
        extends ContentView
        implements HasViews
{

    private boolean alreadyInflated_ = false;
    private OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ContentView_(Context context) {
        super(context);
        init_();
    }

    public ContentView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ContentView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ContentView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This runs inside the constructor, after the View constructor but before any children
        // from XML are added, so init() cannot rely on child views.
        init();
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    }

    public static ContentView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ContentView_ instance = new ContentView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's own hierarchy.
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps repeated onFinishInflate calls from notifying listeners more than once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static ContentView build(Context context) {
        ContentView_ instance = new ContentView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ContentView build(Context context, AttributeSet attrs) {
        ContentView_ instance = new ContentView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ContentView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ContentView_ instance = new ContentView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
