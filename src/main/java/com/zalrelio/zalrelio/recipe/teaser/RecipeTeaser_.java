/*
 * Subclass of the RecipeTeaser view that adds the HasViews hooks. Every constructor runs init_.
 * Each static build overload constructs an instance and calls onFinishInflate itself, so the
 * view-changed notification also fires for views made in code rather than inflated from layout.
 * onFinishInflate notifies this view's own OnViewChangedNotifier at most once and then always
 * delegates to the superclass.
 */
package com.zalrelio.zalrelio.recipe.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeTeaser_
    extends RecipeTeaser
    implements HasViews
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RecipeTeaser_(Context context) {
        super(context);
        init_();
    }

    public static RecipeTeaser build(Context context) {
        RecipeTeaser_ instance = new RecipeTeaser_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The view's notifier is installed and the previous one is restored right away, with
        // nothing run in between, so the global notifier ends up as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type shows up as a ClassCastException where the
        // caller uses the result; an unknown id gives null, as findViewById does.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second notification when onFinishInflate runs twice, for example
        // through build and then again later; super.onFinishInflate is still called every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static RecipeTeaser build(Context context, AttributeSet attrs) {
        RecipeTeaser_ instance = new RecipeTeaser_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public RecipeTeaser_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RecipeTeaser build(Context context, AttributeSet attrs, int defStyle) {
        RecipeTeaser_ instance = new RecipeTeaser_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public RecipeTeaser_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
