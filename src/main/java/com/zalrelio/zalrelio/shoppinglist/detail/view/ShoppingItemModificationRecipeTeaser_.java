/*
 * Subclass of ShoppingItemModificationRecipeTeaser that supplies its imageLoader when constructed
 * and provides a build factory matching each constructor. Unlike the two color picker views, its
 * onFinishInflate inflates no layout of its own. It only fires its notifier once and then defers
 * to the parent.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.ui.image.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingItemModificationRecipeTeaser_
        extends ShoppingItemModificationRecipeTeaser
        implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingItemModificationRecipeTeaser_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate straight away, so an instance created in code goes through the same
     * one-time step as one inflated from XML.
     */
    public static ShoppingItemModificationRecipeTeaser build(Context context) {
        ShoppingItemModificationRecipeTeaser_ instance = new ShoppingItemModificationRecipeTeaser_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingItemModificationRecipeTeaser_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingItemModificationRecipeTeaser build(Context context, AttributeSet attrs) {
        ShoppingItemModificationRecipeTeaser_ instance = new ShoppingItemModificationRecipeTeaser_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingItemModificationRecipeTeaser_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ShoppingItemModificationRecipeTeaser build(Context context, AttributeSet attrs, int defStyle) {
        ShoppingItemModificationRecipeTeaser_ instance = new ShoppingItemModificationRecipeTeaser_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The loader is assigned during construction, so it is already set by the time the
        // parent's onFinishInflate runs.
        imageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Only the first call notifies. Later calls go straight to the parent's onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
