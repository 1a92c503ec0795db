/*
 * Wires LeafletViewLegacy at run time. Each constructor calls init_, which injects the ImageLoader
 * and registers the view as a listener on its own notifier. onFinishInflate then inflates
 * leaflet_view into the view once and fires the notifier, so onViewChanged looks up the container
 * and image fields that bind needs. The build factories construct an instance and call
 * onFinishInflate themselves, for views made in code rather than from XML.
 */
package com.zalrelio.zalrelio.offer.main.views;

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

@Deprecated
public final class LeafletViewLegacy_
extends LeafletViewLegacy
implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and the views are bound only once, even if
     * both build and the framework call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LeafletViewLegacy_(Context context) {
        super(context);
        init_();
    }

    public static LeafletViewLegacy build(Context context) {
        LeafletViewLegacy_ instance = new LeafletViewLegacy_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this view's notifier so registerOnViewChangedListener attaches the listener to
        // it, then restores the previous notifier so other objects under construction keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the root, adding the layout's children to it;
            // notifyViewChanged then calls onViewChanged to fill the view fields.
            inflate(getContext(), R.layout.leaflet_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static LeafletViewLegacy build(Context context, AttributeSet attrs) {
        LeafletViewLegacy_ instance = new LeafletViewLegacy_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LeafletViewLegacy_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LeafletViewLegacy build(Context context, AttributeSet attrs, int defStyleAttr) {
        LeafletViewLegacy_ instance = new LeafletViewLegacy_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public LeafletViewLegacy_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks both views up by id within this view's own hierarchy; bind uses both, so they must
        // be set before it runs.
        mTeaserImageContainer = hasViews.internalFindViewById(R.id.image_container);
        mTeaserImageView = hasViews.internalFindViewById(R.id.leaflet_teaser_image);
    }

}
