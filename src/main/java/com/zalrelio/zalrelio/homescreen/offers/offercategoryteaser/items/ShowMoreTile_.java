/*
 * Wraps ShowMoreTile so that every constructor runs init() under this view's own notifier, and the
 * view-changed listeners fire exactly once, on the first onFinishInflate. build() makes a tile in
 * code with the one-argument constructor and performs that first onFinishInflate before returning.
 */
package com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations class of ShowMoreTile (written in the shape of its siblings): build(context)
 * creates the tile in code and runs its init, which inflates the tile's layout.
 */
public final class ShowMoreTile_
    extends ShowMoreTile
    implements HasViews
{

    /**
     * Guards the notification: once set, onFinishInflate only calls through to the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShowMoreTile_(Context context) {
        super(context);
        init_();
    }

    public ShowMoreTile_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ShowMoreTile_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Without this call a tile created in code would never notify its listeners, because inflation
     * never happens for it.
     */
    public static ShowMoreTile build(Context context) {
        ShowMoreTile_ instance = new ShowMoreTile_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this view's notifier current for the duration of init(), then restores the one
        // that was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Notifies before the superclass finishes its own inflation handling.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
