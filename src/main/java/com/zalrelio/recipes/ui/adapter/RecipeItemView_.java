/*
 * Subclass that supplies the image loader and view manager before any bind call. Its static build
 * factories construct the view and then run onFinishInflate. Each constructor calls init_ after
 * the parent has inflated the row layout. onFinishInflate notifies view-change listeners once,
 * guarded by a flag, because it can be reached from build and again from the framework.
 */
package com.zalrelio.recipes.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeItemView_
    extends RecipeItemView
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RecipeItemView_(Context context) {
        super(context);
        init_();
    }


    public static RecipeItemView build(Context context) {
        RecipeItemView_ instance = new RecipeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public RecipeItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }


    public static RecipeItemView build(Context context, AttributeSet attrs) {
        RecipeItemView_ instance = new RecipeItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }


    public RecipeItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }


    public static RecipeItemView build(Context context, AttributeSet attrs, int defStyle) {
        RecipeItemView_ instance = new RecipeItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }


    private void init_() {
        // The shared notifier is swapped for this view's own while the beans are fetched and
        // restored afterwards, so listeners registered in between attach to this instance; the
        // order must stay swap, fetch, restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        mViewManager = ViewManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // A second call skips the notification but still reaches the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
