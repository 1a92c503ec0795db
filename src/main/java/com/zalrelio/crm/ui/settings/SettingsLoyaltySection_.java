/*
 * Builds SettingsLoyaltySection by filling its customer manager and view manager in the
 * constructor. On the first onFinishInflate it inflates settings_loyalty_section into itself and
 * binds mTextCustomerNumber. The view registers itself as a listener on its own notifier during
 * init_, so the notification sent in onFinishInflate comes back to onViewChanged. onViewChanged
 * then looks up the text view among the freshly inflated children.
 */
package com.zalrelio.crm.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of SettingsLoyaltySection (written in the shape of
 * SettingsLeaveLoyaltySection_): inflates its layout once, gets its beans and binds the customer
 * number text.
 */
public final class SettingsLoyaltySection_
    extends SettingsLoyaltySection
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called both by build and
     * by XML inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingsLoyaltySection_(Context context) {
        super(context);
        init_();
    }

    public SettingsLoyaltySection_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SettingsLoyaltySection_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SettingsLoyaltySection build(Context context) {
        SettingsLoyaltySection_ instance = new SettingsLoyaltySection_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingsLoyaltySection build(Context context, AttributeSet attrs) {
        SettingsLoyaltySection_ instance = new SettingsLoyaltySection_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingsLoyaltySection build(Context context, AttributeSet attrs, int defStyle) {
        SettingsLoyaltySection_ instance = new SettingsLoyaltySection_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Made while this view's notifier is current, so it is this view's notifier that calls
        // back onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLoyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getContext());
        mViewManager = ViewManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Must come before the notification, since onViewChanged looks up text_customer_number
            // among the children this adds.
            inflate(getContext(), R.layout.settings_loyalty_section, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Gives null if the layout has no view with that id; a view of another type there fails
        // the cast.
        mTextCustomerNumber = ((TextView) hasViews.internalFindViewById(R.id.text_customer_number));
    }

}
