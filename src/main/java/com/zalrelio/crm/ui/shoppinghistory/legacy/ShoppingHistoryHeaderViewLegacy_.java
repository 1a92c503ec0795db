/*
 * Concrete ShoppingHistoryHeaderViewLegacy that inflates shopping_history_item_header_legacy into
 * itself and binds mTextYear. Each of the four constructors calls init_, which registers this view
 * as a listener on its private notifier. The first onFinishInflate call inflates the layout and
 * fires that notifier, which runs onViewChanged to find text_year. The static build methods
 * construct the view and call onFinishInflate at once, so a view made in code is ready for bind
 * when it is returned.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrelio.crm.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingHistoryHeaderViewLegacy_
        extends ShoppingHistoryHeaderViewLegacy
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate. Later calls, such as a framework call after build has
     * already run it, skip inflation so the children are not added twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ShoppingHistoryHeaderViewLegacy build(Context context, AttributeSet attrs) {
        ShoppingHistoryHeaderViewLegacy_ instance = new ShoppingHistoryHeaderViewLegacy_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingHistoryHeaderViewLegacy build(Context context) {
        ShoppingHistoryHeaderViewLegacy_ instance = new ShoppingHistoryHeaderViewLegacy_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingHistoryHeaderViewLegacy build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingHistoryHeaderViewLegacy_ instance = new ShoppingHistoryHeaderViewLegacy_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingHistoryHeaderViewLegacy build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ShoppingHistoryHeaderViewLegacy_ instance = new ShoppingHistoryHeaderViewLegacy_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingHistoryHeaderViewLegacy_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ShoppingHistoryHeaderViewLegacy_(Context context) {
        super(context);
        init_();
    }

    public ShoppingHistoryHeaderViewLegacy_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ShoppingHistoryHeaderViewLegacy_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    private void init_() {
        // Registration must happen while onViewChangedNotifier_ is the current notifier. Restoring
        // the notifier returned by the swap keeps the change from reaching other code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
            // Inflating with this view as root puts the layout's children directly under this
            // RelativeLayout, which is why internalFindViewById can search here.
            RelativeLayout.inflate(getContext(), R.layout.shopping_history_item_header_legacy, this);
            // Inflation must come before this call, because onViewChanged finds the children by
            // id.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no text_year, mTextYear stays null and bind fails.
        mTextYear = (TextView) hasViews.internalFindViewById(R.id.text_year);
    }
}
