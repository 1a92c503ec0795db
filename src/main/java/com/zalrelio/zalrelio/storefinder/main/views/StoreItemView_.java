/*
 * Subclass of StoreItemView that inflates the store_list_item layout into itself and then binds
 * the five view fields. init_ registers the instance as a listener on its own notifier. The first
 * onFinishInflate inflates the layout and notifies, which calls onViewChanged, where each field is
 * looked up by id through internalFindViewById. The build overloads call onFinishInflate directly
 * for views made in code.
 */
package com.zalrelio.zalrelio.storefinder.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreItemView_
    extends StoreItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes any repeat onFinishInflate call skip both inflation and notification, so the layout's
     * children are added to this view only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StoreItemView_(Context context) {
        super(context);
        init_();
    }

    public static StoreItemView build(Context context) {
        StoreItemView_ instance = new StoreItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public StoreItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static StoreItemView build(Context context, AttributeSet attrs) {
        StoreItemView_ instance = new StoreItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public StoreItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static StoreItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        StoreItemView_ instance = new StoreItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to the notifier made current on the line above, so this instance's own
        // notifier will be the one that calls onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's views as children of this LinearLayout, so they exist before
            // the notification below looks them up.
            inflate(getContext(), R.layout.store_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout's view with that id has the matching type. An id missing
        // from the layout leaves its field null, and bind would then fail on it.
        mTextOpen = (TextView) hasViews.internalFindViewById(R.id.txt_opened);
        mTextStreet = (TextView) hasViews.internalFindViewById(R.id.txt_street);
        mTextAddress = (TextView) hasViews.internalFindViewById(R.id.txt_address);
        mTextDistance = (TextView) hasViews.internalFindViewById(R.id.txt_distance);
        mContainer = (LinearLayout) hasViews.internalFindViewById(R.id.itemview_store);
    }

}
