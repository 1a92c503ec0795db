/*
 * Gives the leave-loyalty section its helpers and its button. In init_, each constructor registers
 * the view with its own notifier and fetches the five helpers through their getInstance_ methods,
 * using this view's context. onFinishInflate then inflates the section layout once and notifies,
 * so onViewChanged binds mBtnLeaveLoyalty. The static build methods call onFinishInflate for views
 * created in code, so bind can be called on their result straight away.
 */
package com.zalrelio.crm.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerDeleteWorker_;
import com.zalrelio.crm.ui.helper.AppShortcutHandler_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;

import analytics.AnalyticsEventController_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsLeaveLoyaltySection_
    extends SettingsLeaveLoyaltySection
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate, so repeated calls neither inflate the layout again nor
     * rebind the button.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingsLeaveLoyaltySection_(Context context) {
        super(context);
        init_();
    }

    public SettingsLeaveLoyaltySection_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SettingsLeaveLoyaltySection_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SettingsLeaveLoyaltySection build(Context context) {
        SettingsLeaveLoyaltySection_ instance = new SettingsLeaveLoyaltySection_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingsLeaveLoyaltySection build(Context context, AttributeSet attrs) {
        SettingsLeaveLoyaltySection_ instance = new SettingsLeaveLoyaltySection_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingsLeaveLoyaltySection build(Context context, AttributeSet attrs, int defStyle) {
        SettingsLeaveLoyaltySection_ instance = new SettingsLeaveLoyaltySection_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The own notifier is current only while this view registers and its helpers are fetched;
        // the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getContext() already works here because the RelativeLayout constructor has run. The
        // helpers are therefore in place before inflation and before bind reads them.
        mLoyaltyCustomerDeleteWorker = LoyaltyCustomerDeleteWorker_.getInstance_(getContext(), null);
        mLoyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getContext());
        mLoyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getContext(), null);
        mAppShortcutHandler = AppShortcutHandler_.getInstance_(getContext(), null);
        mAnalyticsEventController = AnalyticsEventController_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the children that onFinishInflate attached to this view.
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the section layout's children directly to this view.
            inflate(getContext(), R.layout.settings_leaveloyalty_section, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Until this runs, mBtnLeaveLoyalty is null and bind would fail when it sets the click
        // listener.
        mBtnLeaveLoyalty = ((TextView) hasViews.internalFindViewById(R.id.btn_leave_loyalty));
    }

}
