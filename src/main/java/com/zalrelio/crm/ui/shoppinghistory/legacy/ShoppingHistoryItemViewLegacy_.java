/*
 * Concrete ShoppingHistoryItemViewLegacy that supplies its injected collaborators and child views.
 * Every constructor runs init_, which registers this view on its own notifier and gets the price
 * formatter and payment-type provider from their getInstance_ factories. onFinishInflate then
 * inflates shopping_history_item_view_legacy once and fires the notifier, and onViewChanged looks
 * up the seven child views. The adapter uses build(Context), which constructs the view and calls
 * onFinishInflate at once, so the row is fully bound before bind is called.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.shoppinghistory.TransactionPaymentTypeProvider_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingHistoryItemViewLegacy_
        extends ShoppingHistoryItemViewLegacy
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps onFinishInflate idempotent: build calls it directly, and any later call only reaches
     * super, without inflating again or rebinding fields.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ShoppingHistoryItemViewLegacy build(Context context, AttributeSet attrs) {
        ShoppingHistoryItemViewLegacy_ instance = new ShoppingHistoryItemViewLegacy_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingHistoryItemViewLegacy build(Context context) {
        ShoppingHistoryItemViewLegacy_ instance = new ShoppingHistoryItemViewLegacy_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingHistoryItemViewLegacy build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingHistoryItemViewLegacy_ instance = new ShoppingHistoryItemViewLegacy_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingHistoryItemViewLegacy build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ShoppingHistoryItemViewLegacy_ instance = new ShoppingHistoryItemViewLegacy_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingHistoryItemViewLegacy_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ShoppingHistoryItemViewLegacy_(Context context) {
        super(context);
        init_();
    }

    public ShoppingHistoryItemViewLegacy_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ShoppingHistoryItemViewLegacy_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    private void init_() {
        // Registration must happen while onViewChangedNotifier_ is the current notifier. The
        // previous notifier is restored afterwards so the swap does not reach other code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The collaborators are set in the constructor, before any inflation, so they are ready
        // whenever bind runs. null is passed in place of a root fragment.
        mPriceFormatter = TransactionPriceFormatterLegacy_.getInstance_(getContext(), null);
        mPaymentTypeProvider = TransactionPaymentTypeProvider_.getInstance_(getContext(), null);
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
            // The layout has to be inflated before the notifier fires, since onViewChanged finds
            // every child by id.
            FrameLayout.inflate(getContext(), R.layout.shopping_history_item_view_legacy, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast requires header_view in the layout to be a ShoppingHistoryHeaderViewLegacy or a
        // subclass of it; any other view type throws ClassCastException here.
        mHeaderView = (ShoppingHistoryHeaderViewLegacy) hasViews.internalFindViewById(R.id.header_view);
        mTextDay = (TextView) hasViews.internalFindViewById(R.id.text_day);
        mTextMonth = (TextView) hasViews.internalFindViewById(R.id.text_month);
        mTextAddress = (TextView) hasViews.internalFindViewById(R.id.text_address);
        mTextPaymentType = (TextView) hasViews.internalFindViewById(R.id.text_payment_type);
        mTextAmount = (TextView) hasViews.internalFindViewById(R.id.text_amount);
        mTextCurrency = (TextView) hasViews.internalFindViewById(R.id.text_currency);
    }
}
