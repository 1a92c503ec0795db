/*
 * Gives an InfoViewProductDetails its own service counter mapper during construction and sends one
 * view-changed notification when inflation first finishes. Unlike the card views, init_() calls no
 * init() hook, so assigning the mapper is the only set-up done after the superclass constructor
 * returns.
 */
package com.zalrelio.uicore.offersbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.offersbase.valuemappers.ServiceCounterMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoViewProductDetails_
    extends InfoViewProductDetails
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfoViewProductDetails_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate() itself because a view built in code skips layout inflation, which
     * normally triggers it; the result is typed as the base class.
     */
    public static InfoViewProductDetails build(Context context, AttributeSet attrs, int defStyleAttr) {
        InfoViewProductDetails_ instance = new InfoViewProductDetails_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Each view gets a new ServiceCounterMapper_ bound to its context, with no root fragment.
        // The field is still unset while the superclass constructor runs.
        serviceCounterMapper = ServiceCounterMapper_.getInstance_(this.getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Later calls skip the notification but still reach super.onFinishInflate().
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static InfoViewProductDetails build(Context context) {
        InfoViewProductDetails_ instance = new InfoViewProductDetails_(context);
        instance.onFinishInflate();
        return instance;
    }

    public InfoViewProductDetails_(Context context) {
        super(context);
        init_();
    }

    public static InfoViewProductDetails build(Context context, AttributeSet attrs) {
        InfoViewProductDetails_ instance = new InfoViewProductDetails_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public InfoViewProductDetails_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
