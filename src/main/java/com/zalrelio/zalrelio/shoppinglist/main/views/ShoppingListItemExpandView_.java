/*
 * Connects ShoppingListItemExpandView to its layout and click handlers. Every constructor calls
 * init_, which registers this view with a notifier owned by this instance. Every static build
 * method then calls onFinishInflate, which inflates shoppinglist_item_expanded into this view once
 * and fires onViewChanged. onViewChanged finds the four buttons and attaches listeners that call
 * the parent's click methods. A view created from XML follows the same path when the framework
 * calls onFinishInflate.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListItemExpandView_ extends ShoppingListItemExpandView implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation, which would add the layout's children again, when both build
     * and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    /**
     * A notifier for this instance only, so notifyViewChanged calls onViewChanged on this view
     * alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListItemExpandView_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListItemExpandView build(Context context) {
        ShoppingListItemExpandView_ instance = new ShoppingListItemExpandView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration lands here, then restores the
        // previous one so an enclosing view's notifier is not changed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (alreadyInflated_ == false) {
            alreadyInflated_ = true;
            // Inflation must come before the notification; otherwise each button lookup in
            // onViewChanged returns null and no listener is attached.
            inflate(getContext(), R.layout.shoppinglist_item_expanded, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The buttons are found but not stored, because the parent holds no button fields; only
        // click handling is set up. Lookups are limited to this view's subtree, so btn_delete here
        // is separate from a btn_delete in another view's layout.
        View view_btn_details = hasViews.internalFindViewById(R.id.btn_details);
        View view_btn_delete = hasViews.internalFindViewById(R.id.btn_delete);
        View view_btn_quantity = hasViews.internalFindViewById(R.id.btn_quantity);
        View view_btn_notice = hasViews.internalFindViewById(R.id.btn_notice);
        View view;
        view = view_btn_delete;
        // A button absent from the layout is skipped and just gets no click handling.
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ShoppingListItemExpandView_.this.deleteClick();
                }
            });
        }
        view = view_btn_quantity;
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ShoppingListItemExpandView_.this.quantityClick();
                }
            });
        }
        view = view_btn_notice;
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ShoppingListItemExpandView_.this.noticeClick();
                }
            });
        }
        view = view_btn_details;
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ShoppingListItemExpandView_.this.detailsClick();
                }
            });
        }
    }

    /**
     * Constructs the view and forces inflation, so the buttons and their listeners exist when it
     * returns.
     */
    public static ShoppingListItemExpandView build(Context context, AttributeSet attrs) {
        ShoppingListItemExpandView_ instance = new ShoppingListItemExpandView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListItemExpandView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingListItemExpandView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListItemExpandView_ instance = new ShoppingListItemExpandView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingListItemExpandView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ShoppingListItemExpandView_ instance = new ShoppingListItemExpandView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListItemExpandView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ShoppingListItemExpandView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @SuppressWarnings({"unchecked", "unused" })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
