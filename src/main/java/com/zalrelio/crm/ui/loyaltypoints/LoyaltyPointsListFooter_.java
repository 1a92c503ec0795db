/*
 * Subclasses LoyaltyPointsListFooter so it can be created in code: build constructs the view and
 * calls onFinishInflate, which inflates the footer layout into it once. No child views are looked
 * up, and init_ registers no listener on the notifier.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrelio.crm.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPointsListFooter_
    extends LoyaltyPointsListFooter
    implements HasViews
{

    /**
     * Guards against inflating twice when onFinishInflate runs both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyPointsListFooter_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyPointsListFooter build(Context context) {
        LoyaltyPointsListFooter_ instance = new LoyaltyPointsListFooter_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as parent, so the layout's children are added directly into
            // this RelativeLayout.
            RelativeLayout.inflate(getContext(), R.layout.loyalty_points_list_footer, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
