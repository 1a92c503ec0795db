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
public final class SubModule_
    extends SubModule
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public SubModule_(Context context) {
        super(context);
        init_();
    }

    public static SubModule build(Context context) {
        SubModule_ instance = new SubModule_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        subModuleAdapter = SubModuleAdapter_.getInstance_(getContext(), null);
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

    public static SubModule build(Context context, AttributeSet attrs) {
        SubModule_ instance = new SubModule_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public SubModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SubModule build(Context context, AttributeSet attrs, int defStyle) {
        SubModule_ instance = new SubModule_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public SubModule_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
