/*
 * Extends the RecipeTeaser view with constructors matching the three standard View constructors,
 * and with build factories for creating it from code. Each factory calls onFinishInflate itself,
 * because Android calls that hook only when a view is inflated from XML. onFinishInflate notifies
 * view-change listeners only on its first run, then always defers to the parent.
 */
package com.zalrelio.recipes.ui.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeTeaser_
    extends RecipeTeaser
    implements HasViews
{

    /**
     * Set on the first onFinishInflate, so repeat calls skip the notification but still reach the
     * parent's hook.
     */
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

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to the view's own findViewById, which searches this view and its descendants.
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
