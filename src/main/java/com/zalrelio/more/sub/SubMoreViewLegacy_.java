package com.zalrelio.more.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 @generated
 **/
public final class SubMoreViewLegacy_
    extends SubMoreViewLegacy
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public SubMoreViewLegacy_(Context context) {
        super(context);
        init_();
    }

    public static SubMoreViewLegacy build(Context context) {
        SubMoreViewLegacy_ instance = new SubMoreViewLegacy_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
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
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static SubMoreViewLegacy build(Context context, AttributeSet attrs) {
        SubMoreViewLegacy_ instance = new SubMoreViewLegacy_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public SubMoreViewLegacy_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SubMoreViewLegacy build(Context context, AttributeSet attrs, int defStyle) {
        SubMoreViewLegacy_ instance = new SubMoreViewLegacy_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public SubMoreViewLegacy_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
