/*
 * Gives ShoppingListInputView its InputMethodManager and calls its afterViews() hook once. Every
 * constructor runs init_, which gets the input method system service and registers this view with
 * its own notifier. Every build method then calls onFinishInflate, which notifies that notifier
 * and so calls afterViews(). No layout is inflated here, so afterViews() works with the children
 * the base view already has.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListInputView_ extends ShoppingListInputView implements HasViews, OnViewChangedListener {

    /**
     * Makes a second onFinishInflate, from build and again from the framework, skip calling
     * afterViews() again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListInputView_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListInputView build(Context context) {
        ShoppingListInputView_ instance = new ShoppingListInputView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The notifier is swapped and restored around the registration so the listener attaches to
        // this instance's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Set in the constructor, so it is assigned before afterViews() can run.
        inputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (alreadyInflated_ == false) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static ShoppingListInputView build(Context context, AttributeSet attrs) {
        ShoppingListInputView_ instance = new ShoppingListInputView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListInputView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingListInputView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListInputView_ instance = new ShoppingListInputView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListInputView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @SuppressWarnings({"unchecked", "unused" })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once, from the first onFinishInflate.
        afterViews();
    }
}
