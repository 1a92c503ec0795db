/*
 * Subclass of OfferCategoryPickerItemView that inflates the row layout and binds its text view.
 * Each constructor runs init_, which registers the view on its own notifier. The first call to
 * onFinishInflate inflates the layout into this view and fires the notifier, so onViewChanged sets
 * mSectionName. The build methods call onFinishInflate directly, so a row created in code is ready
 * for bind as soon as it is returned.
 */
package com.zalrelio.zalrelio.offer.categorypicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferCategoryPickerItemView_
    extends OfferCategoryPickerItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is added only once, even if onFinishInflate is called both by build and
     * by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfferCategoryPickerItemView_(Context context) {
        super(context);
        init_();
    }

    public static OfferCategoryPickerItemView build(Context context) {
        OfferCategoryPickerItemView_ instance = new OfferCategoryPickerItemView_(context);
        // Until this call the row has no children and mSectionName is null, so bind would throw a
        // NullPointerException.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.offer_category_picker_item_view, this);
            // Fires after the children exist, so the lookup in onViewChanged finds category_text.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this view's notifier is installed
        // first and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast assumes category_text in the layout is a TextView.
        mSectionName = (TextView) hasViews.internalFindViewById(R.id.category_text);
    }

    public static OfferCategoryPickerItemView build(Context context, AttributeSet attrs) {
        OfferCategoryPickerItemView_ instance = new OfferCategoryPickerItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public OfferCategoryPickerItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static OfferCategoryPickerItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        OfferCategoryPickerItemView_ instance = new OfferCategoryPickerItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public OfferCategoryPickerItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this row's own view tree.
        return (T) findViewById(id);
    }

}
