/*
 * Builds ToolbarSearchView instances and binds four child views of the search widget by id before
 * calling init. Each constructor fetches the SearchManager and registers the view as a listener on
 * its own notifier. The first onFinishInflate then fires that notifier, which calls onViewChanged;
 * it looks up the close button, magnifier icon, text field and plate, then runs init. This order
 * means init runs only after those fields are set.
 */
package com.zalrelio.uicore.toolbar;

import android.app.SearchManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a ToolbarSearchView, binds the search view's own child views and calls init.
 */
public final class ToolbarSearchView_ extends ToolbarSearchView implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the binding and init run only on the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ToolbarSearchView_(Context context) {
        super(context);
        init_();
    }

    public static ToolbarSearchView build(Context context) {
        ToolbarSearchView_ instance = new ToolbarSearchView_(context);
        // onFinishInflate is called by hand because a view created with new never goes through XML
        // inflation.
        instance.onFinishInflate();
        return instance;
    }

    public ToolbarSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ToolbarSearchView build(Context context, AttributeSet attrs) {
        ToolbarSearchView_ instance = new ToolbarSearchView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ToolbarSearchView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ToolbarSearchView build(Context context, AttributeSet attrs, int defStyle) {
        ToolbarSearchView_ instance = new ToolbarSearchView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call attaches to whichever notifier is current, so the own one is
        // swapped in first and the previous one restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Set in the constructor, so it is already available when init runs.
        mSearchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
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
        // findViewById returns null for an id that is not in the view tree, so each field may be
        // null.
        this.mCloseBtn = hasViews.internalFindViewById(R.id.search_close_btn);
        this.mMagIcon = hasViews.internalFindViewById(R.id.search_mag_icon);
        this.mSearchEdit = hasViews.internalFindViewById(R.id.search_src_text);
        this.mSearchPlate = hasViews.internalFindViewById(R.id.search_plate);
        // Called after all four fields are assigned.
        init();
    }
}
