/*
 * Inflates the settings row layout into the view itself and binds mSettingName. Each constructor
 * registers the view with its own notifier. onFinishInflate then inflates the layout once and
 * notifies, which makes onViewChanged look up the text view. The static build methods call
 * onFinishInflate themselves, because a view created with new does not get that call from a layout
 * inflater. A view made through build() is therefore ready for bind straight away.
 */
package com.zalrelio.crm.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.crm.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyProfileSettingItemView_
    extends LoyaltyProfileSettingItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate, so later calls skip inflating and notifying instead of
     * adding the layout's children a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyProfileSettingItemView_(Context context) {
        super(context);
        init_();
    }

    public LoyaltyProfileSettingItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LoyaltyProfileSettingItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static LoyaltyProfileSettingItemView build(Context context) {
        LoyaltyProfileSettingItemView_ instance = new LoyaltyProfileSettingItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static LoyaltyProfileSettingItemView build(Context context, AttributeSet attrs) {
        LoyaltyProfileSettingItemView_ instance = new LoyaltyProfileSettingItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LoyaltyProfileSettingItemView build(Context context, AttributeSet attrs, int defStyle) {
        LoyaltyProfileSettingItemView_ instance = new LoyaltyProfileSettingItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // This notifier is made current only long enough to register this view, then the previous
        // one is restored, so no other listener joins this view's notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own children, which exist only after onFinishInflate has inflated
        // the layout into it.
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this view as the root attaches the inflated children directly to it.
            inflate(getContext(), R.layout.loyalty_profile_setting_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeat calls that skip inflation.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSettingName = ((TextView) hasViews.internalFindViewById(R.id.text_setting_name));
    }

}
