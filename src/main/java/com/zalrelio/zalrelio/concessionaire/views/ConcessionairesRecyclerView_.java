/*
 * Lets ConcessionairesRecyclerView be created in code through static build methods, and tells
 * listeners on its own notifier once it has finished inflating. Each constructor runs init_. Each
 * build method calls onFinishInflate itself, because a view made with new never passes through an
 * XML inflater and so never gets that callback from the framework.
 */
package com.zalrelio.zalrelio.concessionaire.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcessionairesRecyclerView_
    extends ConcessionairesRecyclerView
    implements HasViews
{

    /**
     * Makes onFinishInflate notify at most once, even when both a build method and the framework
     * call it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ConcessionairesRecyclerView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ConcessionairesRecyclerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ConcessionairesRecyclerView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // Swaps this instance's notifier in and restores the previous one at once, so the static
        // current notifier is left as it was before construction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ConcessionairesRecyclerView build(Context context) {
        ConcessionairesRecyclerView_ instance = new ConcessionairesRecyclerView_(context);
        // Called by hand because a view created with new is never inflated; without this call the
        // notification would never be sent.
        instance.onFinishInflate();
        return instance;
    }

    public static ConcessionairesRecyclerView build(Context context, AttributeSet attrs) {
        ConcessionairesRecyclerView_ instance = new ConcessionairesRecyclerView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ConcessionairesRecyclerView build(Context context, AttributeSet attrs, int defStyle) {
        ConcessionairesRecyclerView_ instance = new ConcessionairesRecyclerView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Notifies the view-changed listeners only on the first call.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view whose type differs from the one the caller expects
        // fails with ClassCastException where the result is assigned. findViewById returns null
        // when no view in this hierarchy has the id.
        return ((T) findViewById(id));
    }

}
