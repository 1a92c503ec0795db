/*
 * Creates PagingTeaserCard instances through build, which constructs the card and calls
 * onFinishInflate at once. That call is what a card made in code would otherwise never get. Each
 * constructor registers the card on its own notifier, but onViewChanged is empty, so the
 * notification only marks the card as inflated.
 */
package com.zalrelio.uicore.home.paging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PagingTeaserCard; the card inflates its binding on the first bind, so nothing is injected here.
 */
public final class PagingTeaserCard_<T>
    extends PagingTeaserCard<T>
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate, so a later call, for example from layout inflation, does
     * not notify again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PagingTeaserCard_(Context context) {
        super(context);
        init_();
    }

    public PagingTeaserCard_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static <T> PagingTeaserCard<T> build(Context context) {
        PagingTeaserCard_<T> instance = new PagingTeaserCard_<>(context);
        instance.onFinishInflate();
        return instance;
    }

    public static <T> PagingTeaserCard<T> build(Context context, AttributeSet attrs) {
        PagingTeaserCard_<T> instance = new PagingTeaserCard_<>(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration happens while this card's notifier is current, so the listener goes to it;
        // the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    @Override
    @SuppressWarnings({
        "hiding",
        "TypeParameterHidesVisibleType",
        "unchecked"
    })
    public <V extends View> V internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails where the caller uses it, and a missing id
        // gives null.
        return ((V) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
    }

}
