/*
 * Subclass of Toolbar that sets typeFaceGenerator and then calls afterViews() once inflation ends.
 * init_ gives the field the single static TypeFaceGenerator_ instance during construction, so it
 * is already set when afterViews runs. init_ also registers the view on its own notifier, which
 * the first onFinishInflate fires before calling the superclass's onFinishInflate. The build
 * methods call onFinishInflate themselves for views made in code.
 */
package com.zalrelio.ui.toolbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.ui.util.TypeFaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a Toolbar and calls afterViews once its children exist.
 */
public final class Toolbar_ extends Toolbar implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Toolbar_(Context context) {
        super(context);
        init_();
    }

    public static Toolbar build(Context context) {
        Toolbar_ instance = new Toolbar_(context);
        instance.onFinishInflate();
        return instance;
    }

    public Toolbar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static Toolbar build(Context context, AttributeSet attrs) {
        Toolbar_ instance = new Toolbar_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public Toolbar_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static Toolbar build(Context context, AttributeSet attrs, int defStyleAttr) {
        Toolbar_ instance = new Toolbar_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Makes afterViews() run once even if onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Assigned after the Toolbar constructor returns, so it is still unset while that
        // constructor runs but set before any onFinishInflate. getInstance_ keeps the application
        // context, not this view's.
        typeFaceGenerator = TypeFaceGenerator_.getInstance_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }
}
