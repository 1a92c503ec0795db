/*
 * Gives ShoppingListInputSuggestionView its dependencies and calls its init() hook once. Every
 * constructor runs init_, which gets the InputMethodManager system service and the
 * SettingsPersister instance and then registers this view with its own notifier. Every build
 * method then calls onFinishInflate, which fires onViewChanged and so init(). No layout is
 * inflated in this class, so init() works with whatever children the base view already has.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListInputSuggestionView_ extends ShoppingListInputSuggestionView implements HasViews, OnViewChangedListener {

    /**
     * Ensures init() runs at most once, even when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListInputSuggestionView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ShoppingListInputSuggestionView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListInputSuggestionView_ instance = new ShoppingListInputSuggestionView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration below attaches here, then restores
        // the previous notifier so an enclosing view's notifier is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Both fields are set in the constructor, before onFinishInflate can call init(), so they
        // are already assigned when init() runs.
        inputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        settingsPersister = SettingsPersister_.getInstance_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (alreadyInflated_ == false) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Called on every pass, even when the flag skips the notification.
        super.onFinishInflate();
    }

    public static ShoppingListInputSuggestionView build(Context context) {
        ShoppingListInputSuggestionView_ instance = new ShoppingListInputSuggestionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListInputSuggestionView_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListInputSuggestionView build(Context context, AttributeSet attrs) {
        ShoppingListInputSuggestionView_ instance = new ShoppingListInputSuggestionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListInputSuggestionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @SuppressWarnings({"unchecked", "unused" })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached only through notifyViewChanged in the first onFinishInflate, so init() runs once
        // per instance.
        init();
    }
}
