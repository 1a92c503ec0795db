/*
 * Sets up a Toolbar that fills itself from the view_collaps_toolbar layout. Each constructor calls
 * init_, which sets the typeface generator and registers this view with its own notifier.
 * onFinishInflate then inflates the layout into this view and fires that notifier, which calls
 * onViewChanged to bind the child fields by id and then init(). Views made in code must go through
 * build, because only onFinishInflate starts the inflation.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a Toolbar, inflates its layout, binds its child views and calls init once they exist.
 */
public final class Toolbar_ extends Toolbar implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so the layout is added only once even if that method runs
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Toolbar_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created with new never gets onFinishInflate from a layout inflater, so build calls it
     * to inflate and bind the children.
     */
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

    /**
     * The layout is inflated once, on the first call; then the child views are bound.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_collaps_toolbar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this view's own, so the listener registered
        // below lands in onViewChangedNotifier_; the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Set before any binding, so init() can use it.
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of the wrong type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.mBack = hasViews.internalFindViewById(R.id.back);
        this.mCardTitle = hasViews.internalFindViewById(R.id.card_title);
        this.mCardView = hasViews.internalFindViewById(R.id.card_view);
        this.mCollapsingTitleView = hasViews.internalFindViewById(R.id.collapsing_title_view);
        this.mCollapsingToolbarLayout = hasViews.internalFindViewById(R.id.collapsingToolbarLayout);
        this.mCustomCollapsedImageView = hasViews.internalFindViewById(R.id.custom_collapsed_icon_view);
        this.mCustomCollapsedLayout = hasViews.internalFindViewById(R.id.custom_collapsed_layout);
        this.mCustomCollapsedTextView = hasViews.internalFindViewById(R.id.custom_collapsed_text_view);
        this.mRightIconContainer = hasViews.internalFindViewById(R.id.right_icon_container);
        this.mSearchIcon = hasViews.internalFindViewById(R.id.search_icon);
        this.mSearchView = hasViews.internalFindViewById(R.id.search_view);
        this.mTitleFix = hasViews.internalFindViewById(R.id.title_fix);
        this.mToolbar = hasViews.internalFindViewById(R.id.toolbar);
        // Runs only after every field above is assigned; an id missing from the layout leaves its
        // field null.
        init();
    }
}
