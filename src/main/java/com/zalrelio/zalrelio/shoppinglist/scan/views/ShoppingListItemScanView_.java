/*
 * Inflates the row layout into itself, injects the shopping item cache and assigns the view
 * fields. Each constructor calls init_, which registers this view as a listener on its own
 * notifier. onFinishInflate inflates the layout once and fires the notifier, which calls
 * onViewChanged to look up the child views. The build factories call onFinishInflate directly for
 * views created in code; for views inflated from XML, the framework makes that call.
 */
package com.zalrelio.zalrelio.shoppinglist.scan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.quantitypicker.views.QuantityPickerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListItemScanView_
        extends ShoppingListItemScanView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Prevents a second inflation when onFinishInflate runs more than once, for example after a
     * build factory has already called it.
     */
    private boolean alreadyInflated_ = false;

    public ShoppingListItemScanView_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListItemScanView build(Context context) {
        ShoppingListItemScanView_ instance = new ShoppingListItemScanView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListItemScanView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingListItemScanView build(Context context, AttributeSet attrs) {
        ShoppingListItemScanView_ instance = new ShoppingListItemScanView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListItemScanView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ShoppingListItemScanView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListItemScanView_ instance = new ShoppingListItemScanView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListItemScanView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static ShoppingListItemScanView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ShoppingListItemScanView_ instance = new ShoppingListItemScanView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registering while this view's notifier is current ties the listener to it; the previous
        // notifier is restored so that any enclosing owner keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mShoppingItemCache = ShoppingItemCache_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to the view.
            inflate(getContext(), R.layout.shoppinglist_scan_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The base onFinishInflate is still called on repeat calls; only the inflation is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the field type, and an id absent from the layout leaves its field
        // null.
        mQuantityPickerView = (QuantityPickerView) hasViews.internalFindViewById(R.id.quantity_picker);
        mTitle = (TextView) hasViews.internalFindViewById(R.id.shopping_item_title);
        mSubTitle = (TextView) hasViews.internalFindViewById(R.id.shopping_item_subtitle);
        mNote = (TextView) hasViews.internalFindViewById(R.id.shopping_item_note);
        mValidity = (TextView) hasViews.internalFindViewById(R.id.shopping_item_validity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
