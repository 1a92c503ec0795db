/*
 * Wraps OfferCategoryTile. Construction sets the image loader and runs init() under this view's
 * own notifier, and the first onFinishInflate passes the view to every listener registered there.
 * Code that builds a tile programmatically should go through build(), which triggers that first
 * onFinishInflate itself.
 */
package com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations class of OfferCategoryTile (written in the shape of its siblings): build(context)
 * creates the tile in code with its image loader and runs its init, which inflates the tile's layout.
 */
public final class OfferCategoryTile_
    extends OfferCategoryTile
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    /**
     * Gathers the listeners that init() registers while this notifier is installed as the current
     * one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfferCategoryTile_(Context context) {
        super(context);
        init_();
    }

    public OfferCategoryTile_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfferCategoryTile_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static OfferCategoryTile build(Context context) {
        OfferCategoryTile_ instance = new OfferCategoryTile_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Saves the previously current notifier and reinstalls it after init(), so setup of an
     * enclosing view keeps its own notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Set first so that init() never sees a null loader.
        imageLoader = ImageLoader_.getInstance_(getContext());
        init();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain findViewById, so an id outside this tile's hierarchy yields null.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // A second call skips the notification and only runs the superclass logic.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
