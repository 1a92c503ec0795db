/*
 * Connects ShoppingListExpandView to its layout, its AccountData and its click handlers. Every
 * constructor calls init_, which registers this view with its own notifier and gets the
 * AccountData instance. Every static build method then calls onFinishInflate, which inflates
 * shoppinglist_expanded into this view once and fires onViewChanged. onViewChanged finds the five
 * buttons, stores them in the parent's fields and attaches listeners that call the parent's click
 * methods. When the view comes from XML instead of build, the framework's own call to
 * onFinishInflate runs the same path.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListExpandView_ extends ShoppingListExpandView implements HasViews, OnViewChangedListener {

    /**
     * Stops a second inflation and a second round of listener setup, since build calls
     * onFinishInflate directly and the framework may also call it.
     */
    private boolean alreadyInflated_ = false;

    /**
     * A notifier for this instance that holds only this view as a listener, so notifyViewChanged
     * reaches no other view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListExpandView_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListExpandView build(Context context) {
        ShoppingListExpandView_ instance = new ShoppingListExpandView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Swaps the static current notifier for this instance's one, so registerOnViewChangedListener
     * registers here. Afterwards it restores the previous notifier, so an enclosing view under
     * construction keeps its own registrations.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.mAccountData = AccountData_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (alreadyInflated_ == false) {
            alreadyInflated_ = true;
            // The layout must be inflated before the notification: onViewChanged finds buttons by
            // id, and before inflation every lookup would return null.
            inflate(getContext(), R.layout.shoppinglist_expanded, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, including repeat calls the flag skips.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts fix these ids to LinearLayout. If a layout uses another view type under one of
        // these ids, a ClassCastException is thrown here.
        mBtnColor = ((LinearLayout) hasViews.internalFindViewById(R.id.btn_color));
        mBtnName = ((LinearLayout) hasViews.internalFindViewById(R.id.btn_name));
        mBtnDelete = ((LinearLayout) hasViews.internalFindViewById(R.id.btn_delete));
        mBtnParticipants = ((LinearLayout) hasViews.internalFindViewById(R.id.btn_participants));
        mBtnShare = ((LinearLayout) hasViews.internalFindViewById(R.id.btn_share));
        View view_btn_delete = mBtnDelete;
        // A button missing from the layout stays null and gets no listener. This check covers only
        // listener setup, not the setVisibility calls in handleViewVisibility.
        if (view_btn_delete != null) {
            view_btn_delete.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ShoppingListExpandView_.this.deleteClick();
                }
            });
        }
        View view_btn_name = mBtnName;
        if (view_btn_name != null) {
            view_btn_name.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ShoppingListExpandView_.this.nameClick();
                }
            });
        }
        View view_btn_participants = mBtnParticipants;
        if (view_btn_participants != null) {
            view_btn_participants.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ShoppingListExpandView_.this.participantsClick();
                }
            });
        }
        View view_btn_share = mBtnShare;
        if (view_btn_share != null) {
            view_btn_share.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ShoppingListExpandView_.this.shareClicked();
                }
            });
        }
        View view_btn_color = mBtnColor;
        if (view_btn_color != null) {
            view_btn_color.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ShoppingListExpandView_.this.colorClick();
                }
            });
        }
    }

    /**
     * As with the one-argument build, it constructs the view and then forces inflation, so the
     * buttons exist when it returns.
     */
    public static ShoppingListExpandView build(Context context, AttributeSet attrs) {
        ShoppingListExpandView_ instance = new ShoppingListExpandView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListExpandView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingListExpandView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListExpandView_ instance = new ShoppingListExpandView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingListExpandView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ShoppingListExpandView_ instance = new ShoppingListExpandView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListExpandView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ShoppingListExpandView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @SuppressWarnings({"unchecked", "unused" })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
