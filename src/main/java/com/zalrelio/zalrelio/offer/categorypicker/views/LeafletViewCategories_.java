/*
 * Subclass of LeafletViewCategories that fills its image loader and child views. Each constructor
 * runs init_, which registers the view on its own notifier and gets an ImageLoader. The first call
 * to onFinishInflate inflates the teaser layout into this view and fires the notifier, so
 * onViewChanged stores the image container and image view. The static build methods call
 * onFinishInflate directly because a view created in code does not get that call from XML
 * inflation.
 */
package com.zalrelio.zalrelio.offer.categorypicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeafletViewCategories_
        extends LeafletViewCategories
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate is called both by build and
     * again later.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LeafletViewCategories_(Context context) {
        super(context);
        init_();
    }

    public static LeafletViewCategories build(Context context) {
        LeafletViewCategories_ instance = new LeafletViewCategories_(context);
        // Without this call a view built in code would have no children and null image fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children directly to this view, which then acts as their
            // parent.
            inflate(getContext(), R.layout.leaflet_teaser_categories_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass's onFinishInflate runs on every call, even when inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the registration on the next line attach to it
        // rather than to another component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set in the constructor path, so it is ready before any bind call on the view.
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast assumes image_container in the layout is a RelativeLayout; any other type would
        // throw ClassCastException here.
        mTeaserImageContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.image_container);
        mTeaserImageView = (ImageView) hasViews.internalFindViewById(R.id.leaflet_teaser_image);
    }

    public static LeafletViewCategories build(Context context, AttributeSet attrs) {
        LeafletViewCategories_ instance = new LeafletViewCategories_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LeafletViewCategories_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LeafletViewCategories build(Context context, AttributeSet attrs, int defStyleAttr) {
        LeafletViewCategories_ instance = new LeafletViewCategories_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public LeafletViewCategories_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own tree, which holds the children added by onFinishInflate.
        return (T) findViewById(id);
    }

}
