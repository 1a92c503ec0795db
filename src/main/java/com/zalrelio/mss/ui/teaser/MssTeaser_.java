/*
 * Wraps MssTeaser so it works with the AndroidAnnotations view hooks. Every constructor runs
 * init_. The first onFinishInflate call then fires this view's own OnViewChangedNotifier before
 * the parent's onFinishInflate. The static build methods create the view in code and call
 * onFinishInflate themselves, because only XML inflation calls it automatically.
 */
package com.zalrelio.mss.ui.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MssTeaser_
    extends MssTeaser
    implements HasViews
{

    /**
     * Set on the first onFinishInflate so the notifier fires only once, even if onFinishInflate is
     * called again later.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MssTeaser_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MssTeaser build(Context context, AttributeSet attrs, int defStyleAttr) {
        MssTeaser_ view = new MssTeaser_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Makes this view's notifier current and then restores the previous one straight away;
        // nothing is registered in between here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static MssTeaser build(Context context) {
        MssTeaser_ view = new MssTeaser_(context);
        view.onFinishInflate();
        return view;
    }

    public MssTeaser_(Context context) {
        super(context);
        init_();
    }

    public static MssTeaser build(Context context, AttributeSet attrs) {
        MssTeaser_ view = new MssTeaser_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public MssTeaser_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
