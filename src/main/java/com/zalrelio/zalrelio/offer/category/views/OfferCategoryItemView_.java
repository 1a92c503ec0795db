/*
 * Builds OfferCategoryItemView rows in code and sends the view-changed notification once per
 * instance. A row made with new is not inflated from XML, so onFinishInflate would never run on
 * its own; build(context) therefore calls it directly. The alreadyInflated_ flag stops any later
 * onFinishInflate from notifying a second time.
 */
package com.zalrelio.zalrelio.offer.category.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations class of OfferCategoryItemView (written in the shape of its siblings):
 * build(context) creates the row in code.
 */
public final class OfferCategoryItemView_
    extends OfferCategoryItemView
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    /**
     * Each row has its own notifier, and onFinishInflate fires it with this view as the HasViews
     * source.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfferCategoryItemView_(Context context) {
        super(context);
    }

    public OfferCategoryItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfferCategoryItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static OfferCategoryItemView build(Context context) {
        OfferCategoryItemView_ instance = new OfferCategoryItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to the platform findViewById, so an id outside this row yields null.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Only the notification is guarded; super runs on every call.
        super.onFinishInflate();
    }
}
