/*
 * Concrete HomeStoreView made through build. The constructor registers the view as a listener on
 * its own notifier, then onFinishInflate inflates home_store_view into the view itself and
 * notifies, which calls onViewChanged to look up and assign the icon and street fields. Until that
 * sequence finishes, setText and setIconImage would hit null fields.
 */
package com.zalrelio.uicore.commonview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.uicore.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeStoreView_
    extends HomeStoreView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time, which would add a duplicate set of
     * children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeStoreView_(Context context) {
        super(context);
        init_();
    }

    public static HomeStoreView build(Context context) {
        HomeStoreView_ instance = new HomeStoreView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the inflated children directly to this view.
            inflate(getContext(), R.layout.home_store_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings({
        "hiding",
        "TypeParameterHidesVisibleType",
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById; an id missing from the layout leaves its
        // field null.
        mHomeStoreIcon = ((ImageView) hasViews.internalFindViewById(R.id.home_store_icon));
        mStreet = ((TextView) hasViews.internalFindViewById(R.id.street_lbl));
    }

}
